// Stand-in for the host (Minecraft): a text with siblings. There are no language files, so a
// translatable text shows its key.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    static MutableComponent m_237119_() {
        return new MutableComponent("");
    }

    String getString();

    List<Component> m_7360_();
}

// Stand-in for the host (Minecraft): what takes clicks, keys, typed characters and focus.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    default boolean charTyped(char character) {
        return false;
    }

    default boolean m_5953_(double mouseX, double mouseY) {
        return false;
    }

    default void setFocused(boolean focused) {
    }
}

// Stand-in for the host (Minecraft): the text a widget shows while the mouse is over it.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Tooltip {
    final Component text;

    private Tooltip(Component text) {
        this.text = text;
    }

    public static Tooltip m_257550_(Component text) {
        return new Tooltip(text);
    }
}

// Stand-in for the host (Minecraft): a font whose every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) {
        return this.m_92895_(text.getString());
    }

    public int m_92895_(String text) {
        return text.length() * 6;
    }
}

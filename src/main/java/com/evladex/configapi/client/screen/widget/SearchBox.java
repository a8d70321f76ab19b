package com.evladex.configapi.client.screen.widget;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * The search box at the foot of a screen; the screen sets its responder.
 */
public class SearchBox extends EditBox {
    public SearchBox(Font font, int x, int y, int width, int height) {
        // The "Search" message is fixed, and the box has no responder until the screen gives it
        // one.
        super(font, x, y, width, height, Component.m_237113_("Search"));
    }
}

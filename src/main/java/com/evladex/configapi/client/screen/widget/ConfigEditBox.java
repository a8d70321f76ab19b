package com.evladex.configapi.client.screen.widget;

import com.evladex.configapi.config.ConfigValueTypes;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

/**
 * The edit box of a config value's row, named after the value's key.
 */
public class ConfigEditBox<T> extends EditBox {
    /**
     * Only the value's key is read from config, so "general.exampleDouble" gives the box the
     * message "exampleDouble".
     */
    public ConfigEditBox(Font font, int x, int y, int width, int height, ConfigValueTypes.ConfigValue<T> config) {
        super(font, x, y, width, height, Component.m_237113_(config.getKey()));
    }
}

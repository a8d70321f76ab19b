/*
 * A Button that also holds an ImageWidget made from the texture and its size. On each draw it
 * places the image, draws it, then hands over to Button's own drawing.
 */
package com.evladex.configapi.client.screen.widget;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/**
 * A button that draws its texture at its left edge, then its text.
 */
public class ImageTextButton extends Button {
    private final ImageWidget image;

    public ImageTextButton(int x, int y, int width, int height, Component message, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
        super(x, y, width, height, message, onPress, Supplier::get);
        this.image = new ImageWidget(x, y, textureWidth, textureHeight, texture);
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // The image is placed from the button's current m_252754_ and m_252907_ on every draw, so
        // the image follows a button moved after construction. The vertical offset is half of
        // f_93619_ minus the image's m_93694_; for example, (20 - 16) / 2 = 2.
        this.image.m_264152_(this.m_252754_(), this.m_252907_() + (this.f_93619_ - this.image.m_93694_()) / 2);
        this.image.m_88315_(graphics, mouseX, mouseY, partialTicks);
        super.m_87963_(graphics, mouseX, mouseY, partialTicks);
    }
}

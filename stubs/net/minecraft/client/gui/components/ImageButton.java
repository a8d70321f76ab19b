// Stand-in for the host (Minecraft): a button drawn as its texture; grey while inactive.
package net.minecraft.client.gui.components;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    private final ResourceLocation texture;

    /**
     * Offsets and sizes are ignored here; the game picks hovered and inactive images by them.
     */
    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress, Supplier::get);
        this.texture = texture;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.blit(this.texture, this.m_252754_(), this.m_252907_(), this.f_93623_ ? 0xFFFFFF : 0xA0A0A0);
    }
}

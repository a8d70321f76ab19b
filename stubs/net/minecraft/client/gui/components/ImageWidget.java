// Stand-in for the host (Minecraft): a widget that draws a texture.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageWidget extends AbstractWidget {
    private final ResourceLocation texture;

    public ImageWidget(int x, int y, int width, int height, ResourceLocation texture) {
        super(x, y, width, height, Component.m_237119_());
        this.texture = texture;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.blit(this.texture, this.m_252754_(), this.m_252907_(), 0xFFFFFF);
    }
}

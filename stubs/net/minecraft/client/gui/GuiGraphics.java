// Stand-in for the host (Minecraft): draws no pixels, but keeps each text and texture drawn with
// its position and colour, and the tooltip shown, so that a host can tell what is on the screen.
// An opaque fill paints over what was drawn inside it before.
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

public class GuiGraphics {
    private static final Logger LOGGER = LogUtils.getLogger();

    public record Text(String text, int x, int y, int colour) {
    }

    public final Font font;
    public final List<Text> texts = new ArrayList<>();
    public Component tooltip;

    public GuiGraphics(Font font) {
        this.font = font;
    }

    public void m_280653_(Font font, Component text, int x, int y, int colour) {
        this.m_280430_(font, text, x - font.m_92852_(text) / 2, y, colour);
    }

    public void m_280488_(Font font, String text, int x, int y, int colour) {
        this.texts.add(new Text(text, x, y, colour));
    }

    public void m_280430_(Font font, Component text, int x, int y, int colour) {
        if (text instanceof MutableComponent mutable && mutable.getColour() != null) colour = mutable.getColour().colour;
        this.m_280488_(font, text.getString(), x, y, colour);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        if (colour >>> 24 == 0xFF) this.texts.removeIf(text -> text.x() >= x1 && text.x() < x2 && text.y() >= y1 && text.y() < y2);
    }

    /**
     * Draws a texture with its top left corner at x, y: kept as "[namespace:path]".
     */
    public void blit(ResourceLocation texture, int x, int y, int colour) {
        if (!texture.exists()) LOGGER.warn("Missing texture {}", texture);
        this.m_280488_(this.font, "[" + texture + "]", x, y, colour);
    }
}

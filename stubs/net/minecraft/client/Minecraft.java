// Stand-in for the host (Minecraft): the game, with its current screen at a fixed 854 x 480 GUI
// size, and the mouse and keyboard input that it passes to that screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public final Font font = new Font();
    public Screen screen;

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, 854, 480);
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(this.font);
        this.screen.renderWithTooltip(graphics, mouseX, mouseY, 0);
        return graphics;
    }

    public void click(double mouseX, double mouseY) {
        this.screen.m_6375_(mouseX, mouseY, 0);
    }

    public void key(int keyCode) {
        this.screen.m_7933_(keyCode, 0, 0);
    }

    public void type(String text) {
        text.chars().forEach(character -> this.screen.charTyped((char) character));
    }
}

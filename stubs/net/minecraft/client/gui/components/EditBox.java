// Stand-in for the host (Minecraft): a text box. A click inside it gives it focus; while focused it
// takes typed characters and Backspace (259). Each change of its text calls the responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String text = "";
    private Consumer<String> responder;
    private int textColour = 0xFFFFFF;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void m_94144_(String text) {
        this.text = text;
        if (this.responder != null) this.responder.accept(text);
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public void m_94202_(int colour) {
        this.textColour = colour;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return this.m_5953_(mouseX, mouseY);
    }

    /**
     * Appends at the end with no length cap here; the game's EditBox inserts at the cursor and
     * caps text at 32 characters by default.
     */
    @Override
    public boolean charTyped(char character) {
        if (!this.isFocused()) return false;
        this.m_94144_(this.text + character);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (!this.isFocused() || keyCode != 259 || this.text.isEmpty()) return false;
        this.m_94144_(this.text.substring(0, this.text.length() - 1));
        return true;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        graphics.m_280488_(this.font, this.text, this.m_252754_() + 4, this.m_252907_() + (this.f_93619_ - 8) / 2, this.textColour);
    }
}

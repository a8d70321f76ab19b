// Stand-in for the host (Minecraft): a widget with bounds, a message and an optional tooltip.
// A click inside an active widget plays its sound, then does what the widget does.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
    public boolean f_93623_ = true;
    protected int f_93618_;
    protected int f_93619_;
    private int x;
    private int y;
    private Component message;
    private Tooltip tooltip;
    private boolean hovered;
    private boolean focused;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.f_93618_ = width;
        this.f_93619_ = height;
        this.message = message;
    }

    public int m_252754_() {
        return this.x;
    }

    public int m_252907_() {
        return this.y;
    }

    public int m_5711_() {
        return this.f_93618_;
    }

    public int m_93694_() {
        return this.f_93619_;
    }

    public void m_252865_(int x) {
        this.x = x;
    }

    public void m_264152_(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void m_93674_(int width) {
        this.f_93618_ = width;
    }

    public Component m_6035_() {
        return this.message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void m_257544_(Tooltip tooltip) {
        this.tooltip = tooltip;
    }

    public boolean m_198029_() {
        return this.hovered || this.focused;
    }

    public boolean isFocused() {
        return this.focused;
    }

    @Override
    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.hovered = this.m_5953_(mouseX, mouseY);
        this.m_87963_(graphics, mouseX, mouseY, partialTicks);
        if (this.hovered && this.tooltip != null) graphics.tooltip = this.tooltip.text;
    }

    protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks);

    /**
     * Plays nothing here, unlike the game, which plays the button click sound.
     */
    public void m_7435_(SoundManager soundManager) {
    }

    protected void onClick() {
    }

    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.f_93618_ && mouseY < this.y + this.f_93619_;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!this.f_93623_ || !this.m_5953_(mouseX, mouseY)) return false;
        this.m_7435_(new SoundManager());
        this.onClick();
        return true;
    }
}

// Stand-in for the host (Minecraft): a screen with its widgets. Escape (256) closes it; other input
// goes to its children as AbstractContainerEventHandler says.
package net.minecraft.client.gui.screens;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public abstract class Screen extends AbstractContainerEventHandler {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<AbstractWidget> renderables = new ArrayList<>();
    private Component tooltip;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component getTitle() {
        return this.f_96539_;
    }

    /**
     * Called by the game each time the screen is shown.
     */
    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.font;
        this.f_96543_ = width;
        this.f_96544_ = height;
        this.children.clear();
        this.renderables.clear();
        this.setFocusedChild(null);
        this.m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.renderables.forEach(widget -> widget.m_88315_(graphics, mouseX, mouseY, partialTicks));
    }

    /**
     * Renders the screen, then the tooltip that it asked for during this frame.
     */
    public void renderWithTooltip(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_88315_(graphics, mouseX, mouseY, partialTicks);
        if (this.tooltip != null) graphics.tooltip = this.tooltip;
        this.tooltip = null;
    }

    /**
     * Outside a world the background is opaque, so it covers what was drawn before it.
     */
    public void m_280273_(GuiGraphics graphics) {
        graphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF404040);
    }

    public void m_257404_(Component tooltip) {
        this.tooltip = tooltip;
    }

    public void m_7379_() {
        this.f_96541_.m_91152_(null);
    }

    protected <T extends GuiEventListener> T m_7787_(T widget) {
        this.children.add(widget);
        return widget;
    }

    protected <T extends AbstractWidget> T m_142416_(T widget) {
        this.renderables.add(widget);
        return this.m_7787_(widget);
    }

    @Override
    public List<? extends GuiEventListener> m_6702_() {
        return this.children;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes here; the game asks shouldCloseOnEsc first and moves focus on Tab.
        if (keyCode != 256) return super.m_7933_(keyCode, scanCode, modifiers);
        this.m_7379_();
        return true;
    }

    /**
     * An OPEN_FILE click event hands the file to the system's opener; the stand-in prints its URI.
     */
    public boolean m_5561_(Style style) {
        ClickEvent clickEvent = style.getClickEvent();
        // Only OPEN_FILE is taken; the game also acts on links, commands and other click actions.
        if (clickEvent == null || clickEvent.action() != ClickEvent.Action.OPEN_FILE) return false;
        System.out.println("open " + new File(clickEvent.value()).toURI());
        return true;
    }
}

// Stand-in for the host (Minecraft): a listener with children. A click goes to the children in
// order until one takes it, and that one gets focus; keys and typed characters go to the focused one.
package net.minecraft.client.gui.components.events;

import java.util.List;

public abstract class AbstractContainerEventHandler implements GuiEventListener {
    private GuiEventListener focused;

    public abstract List<? extends GuiEventListener> m_6702_();

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : this.m_6702_()) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                this.setFocusedChild(child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        return this.focused != null && this.focused.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char character) {
        return this.focused != null && this.focused.charTyped(character);
    }

    @Override
    public void setFocused(boolean focused) {
        if (!focused) this.setFocusedChild(null);
    }

    protected void setFocusedChild(GuiEventListener child) {
        if (this.focused != null && this.focused != child) this.focused.setFocused(false);
        this.focused = child;
        if (child != null) child.setFocused(true);
    }
}

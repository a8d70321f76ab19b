// Stand-in for the host (Minecraft): the base of the scrolling lists. Rows start 4 px below y0,
// one itemHeight apart, centred at the row width; a click goes to the entry under the mouse.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.AbstractContainerEventHandler;

public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry<E>> extends AbstractContainerEventHandler {
    protected final Minecraft f_93386_;
    protected int f_93388_;
    private final int y0;
    private final int y1;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private E selected;
    private E hovered;
    private double scrollAmount;

    public AbstractSelectionList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = minecraft;
        this.f_93388_ = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    protected int m_7085_(E entry) {
        this.entries.add(entry);
        entry.list = this;
        return this.entries.size() - 1;
    }

    protected void m_93516_() {
        this.entries.clear();
    }

    @Override
    public List<E> m_6702_() {
        return this.entries;
    }

    public void m_6987_(E entry) {
        this.selected = entry;
    }

    public E m_93511_() {
        return this.selected;
    }

    public E m_168795_() {
        return this.hovered;
    }

    public void m_93410_(double scrollAmount) {
        int maxScroll = Math.max(0, this.entries.size() * this.itemHeight + 4 - (this.y1 - this.y0));
        this.scrollAmount = Math.max(0, Math.min(scrollAmount, maxScroll));
    }

    public abstract int m_5759_();

    protected abstract int m_5756_();

    private int rowLeft() {
        return this.f_93388_ / 2 - this.m_5759_() / 2;
    }

    private int rowTop(int index) {
        return this.y0 + 4 + index * this.itemHeight - (int) this.scrollAmount;
    }

    private E entryAt(double mouseX, double mouseY) {
        if (mouseX < this.rowLeft() || mouseX >= this.rowLeft() + this.m_5759_() || mouseY < this.y0 || mouseY >= this.y1) return null;
        int index = (int) Math.floor((mouseY - this.rowTop(0)) / this.itemHeight);
        return index >= 0 && index < this.entries.size() ? this.entries.get(index) : null;
    }

    /**
     * Draws only the rows, unlike the game's list, which also draws its background and a scrollbar
     * when the rows overflow.
     */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.hovered = this.entryAt(mouseX, mouseY);
        for (int index = 0; index < this.entries.size(); index++) {
            int top = this.rowTop(index);
            if (top + this.itemHeight < this.y0 || top > this.y1) continue;
            E entry = this.entries.get(index);
            entry.m_6311_(graphics, index, top, this.rowLeft(), this.m_5759_(), this.itemHeight, mouseX, mouseY, entry == this.hovered, partialTicks);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = this.entryAt(mouseX, mouseY);
        if (entry == null || !entry.m_6375_(mouseX, mouseY, button)) return false;
        this.setFocusedChild(entry);
        return true;
    }

    public abstract static class Entry<E extends Entry<E>> extends AbstractContainerEventHandler {
        AbstractSelectionList<E> list;

        public abstract void m_6311_(GuiGraphics graphics, int index, int top, int left, int rowWidth, int height, int mouseX, int mouseY, boolean hovered, float partialTicks);

        @Override
        public boolean m_5953_(double mouseX, double mouseY) {
            return this.list.entryAt(mouseX, mouseY) == this;
        }
    }
}

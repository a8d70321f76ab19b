/*
 * Base screen with a done button at x f_96543_ / 2 and, chosen by the constructor flags, a search
 * box or a cancel button at f_96543_ / 2 - 150 on the same y, f_96544_ - 27. Both buttons exit
 * through m_7379_, which passes lastScreen to f_96541_.m_91152_ when f_96541_ is non-null.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.screen.widget.SearchBox;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ModScreen extends Screen {

    protected final Screen lastScreen;
    protected Button doneButton, cancelButton;
    protected SearchBox searchBox;
    /**
     * Read only in m_7856_, so a change takes effect the next time it runs; while a flag is false
     * its matching field stays null and subclasses must check it.
     */
    protected boolean hasSearchBox, hasCancelButton;

    public ModScreen(Screen lastScreen, Component title, boolean hasSearchBox, boolean hasCancelButton) {
        super(title);

        this.lastScreen = lastScreen;
        this.hasSearchBox = hasSearchBox;
        this.hasCancelButton = hasCancelButton;
    }

    @Override
    protected void m_7856_() {
        this.m_142416_(
                this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> this.m_7379_())
                        .m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20)
                        .m_253136_()
        );

        if (this.hasSearchBox) this.m_142416_(this.searchBox = new SearchBox(this.f_96547_, this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20));
        if (this.hasCancelButton) this.m_142416_(
                this.cancelButton = Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_())
                        .m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20)
                        .m_253136_()
        );
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // m_280273_ is called before super, ahead of anything super draws.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public void m_7379_() {
        // A null f_96541_ makes this a no-op rather than throwing.
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.lastScreen);
    }
}

/*
 * Edits a list-valued config on a LinkedList copy of its value, one row per element with an edit
 * box and a remove button, plus a + button that inserts an empty string after that row. Rows are
 * bound to list positions rather than elements, so every add, remove or reset clears and rebuilds
 * all rows to keep those indexes in step with values. An empty list still shows one placeholder
 * row built with index -1 that has only a + button, which inserts at 0. Done hands the working
 * list to onDone; cancel leaves without calling it.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class ListConfigScreen extends Screen {

    private final Screen lastScreen;
    private final ConfigValueTypes.ConfigValue<List<?>> config;
    /**
     * Shared by the rows, the edit box listeners and the buttons, and the very object handed to
     * onDone.
     */
    private final List<Object> values;
    private final Consumer<List<Object>> onDone;
    private final Component subtitle;
    private ListConfig list;
    private Button doneButton, cancelButton, resetButton;

    protected ListConfigScreen(Screen screen, ConfigValueTypes.ConfigValue<List<?>> config, Consumer<List<Object>> onDone) {
        super(Component.m_237113_(config.getKey()));

        this.lastScreen = screen;
        this.config = config;
        // Copied so edits made before done or cancel don't alter the list returned by getValue.
        this.values = new LinkedList<>(config.getValue());
        this.onDone = onDone;

        // Every comment is kept and joined with ", "; Objects.toString renders a null comment as
        // "null".
        this.subtitle = Component.m_237113_(config.getComments().stream().map(Objects::toString).collect(Collectors.joining(", ")));
    }

    @Override
    protected void m_7856_() {
        this.m_7787_(this.list = new ListConfig(25));

        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> {
            // Passes the live working list, not a copy.
            this.onDone.accept(this.values);
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.cancelButton = Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_()).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.resetButton = ConfigScreenUtils.createIconResetButtonWithCoordinates(this.f_96543_ / 2 + 150, this.f_96544_ - 27, button -> {
            // Contents are replaced in place so values stays the same object, then refresh
            // rebuilds rows whose old indexes may no longer exist.
            this.values.clear();
            this.values.addAll(this.config.getDefaultValue());
            this.list.refresh();
        }));
        this.resetButton.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(this.config)));
    }


    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280273_(guiGraphics);
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        this.doneButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.cancelButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.resetButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // List.equals compares element by element and in order, so the same elements reordered
        // keep reset active.
        this.resetButton.f_93623_ = !this.values.equals(this.config.getDefaultValue());

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, this.subtitle, f_96543_ / 2, 20, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.lastScreen);
    }

    public class ListConfig extends ContainerObjectSelectionList<ListConfigScreen.Entry> {

        public ListConfig(int rowHeight) {
            super(ListConfigScreen.this.f_96541_, ListConfigScreen.this.f_96543_, ListConfigScreen.this.f_96544_, 32, ListConfigScreen.this.f_96544_ - 32, rowHeight);

            // One row per element, with the -1 placeholder added only when values is empty.
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }
            if (this.m_6702_().isEmpty()) this.m_7085_(new ListConfigScreen.Entry(-1));
        }

        public void addEntry(int index) {
            // Rows are cleared, the empty string inserted at index, then every row rebuilt with
            // its new index; e.g. + on row 1 of [a, b, c] calls addEntry(2), giving [a, b, "", c]
            // and rows 0 to 3.
            this.m_93516_();
            ListConfigScreen.this.values.add(index, "");
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }
            if (this.m_6702_().size() == 0) this.m_7085_(new ListConfigScreen.Entry(-1));
        }

        public void removeEntry(int index) {
            this.m_93516_();
            // The int argument selects remove(int), so this removes by position; removing the only
            // element leaves values empty and brings back the -1 placeholder.
            ListConfigScreen.this.values.remove(index);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }
            if (this.m_6702_().size() == 0) this.m_7085_(new ListConfigScreen.Entry(-1));
        }

        @Override
        public int m_5759_() {
            return this.f_93388_;
        }

        @Override
        protected int m_5756_() {
            // 70 less than m_5759_'s f_93388_, e.g. 400 gives 330.
            return this.f_93388_ - 70;
        }

        public void refresh() {
            this.m_93516_();
            // Unlike addEntry and removeEntry, refresh also calls m_93410_(0.0) before rebuilding.
            this.m_93410_(0.0);
            for (int i = 0; i < ListConfigScreen.this.values.size(); i++) {
                this.m_7085_(new ListConfigScreen.Entry(i));
            }
            if (this.m_6702_().isEmpty()) this.m_7085_(new ListConfigScreen.Entry(-1));
        }
    }

    public class Entry extends ContainerObjectSelectionList.Entry<Entry> {

        /**
         * Returned by both m_142437_ and m_6702_, in the order edit box, add, remove.
         */
        private final List<AbstractWidget> children = new ArrayList<>();
        private ConfigEditBox<?> editBox = null;
        private Button removeButton = null;
        private final Button addButton;

        public Entry(int index) {
            // The -1 placeholder gets neither an edit box nor a remove button.
            if (index >= 0) {
                Object currentValue = ListConfigScreen.this.values.get(index);

                this.editBox = new ConfigEditBox<>(ListConfigScreen.this.f_96547_, 0, 0, 210, 20, ListConfigScreen.this.config);
                // Shows the element's toString, so a null element throws here.
                this.editBox.m_94144_(currentValue.toString());
                // Each change is written straight into values at the index captured here, which
                // stays right only until the rows are rebuilt.
                this.editBox.m_94151_(newValue -> ListConfigScreen.this.values.set(index, newValue));

                this.removeButton = Button.m_253074_(Component.m_237113_("-"), button -> ListConfigScreen.this.list.removeEntry(index)).m_252987_(0, 0, 20, 20).m_253136_();
            }

            // Inserts after this row; for the placeholder, index + 1 is 0, the only valid spot in
            // an empty list.
            this.addButton = Button.m_253074_(Component.m_237113_("+"), button -> ListConfigScreen.this.list.addEntry(index + 1)).m_252987_(0, 0, 20, 20).m_253136_();

            if (this.editBox != null) {
                this.children.add(this.editBox);
            }
            this.children.add(this.addButton);
            if (this.removeButton != null) {
                this.children.add(this.removeButton);
            }
        }

        @Override
        public void m_6311_(@NotNull GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            if (m_5953_(mouseX, mouseY)) {
                int color = 0x807F7F7F;
                guiGraphics.m_280509_(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, color);
            }

            if (this.editBox != null) {
                // Offsets from entryRight / 2, e.g. entryRight 400 puts the edit box at 60, remove
                // at 300 and add at 320.
                this.editBox.m_264152_(entryRight / 2 - 140, entryTop);
                this.editBox.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }
            this.addButton.m_264152_(entryRight / 2 + 120, entryTop);
            this.addButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

            if (this.removeButton != null) {
                this.removeButton.m_264152_(entryRight / 2 + 120 - 20, entryTop);
                this.removeButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
            }
        }

        @Override
        public @NotNull List<? extends NarratableEntry> m_142437_() {
            return this.children;
        }

        @Override
        public @NotNull List<? extends GuiEventListener> m_6702_() {
            return this.children;
        }
    }
}

/*
 * Lists every Config in the constructor's map as one selectable row, flattening the per-type sets
 * in the map's iteration order and each LinkedHashSet's insertion order. Each row shows an image
 * chosen by the type's extension, the type name and the file name, plus a modify button that opens
 * a ConfigScreen for that config and a reset button that calls resetAllConfigs. The open-file
 * button acts on whichever row the list has selected. Clicking a row selects it, and every render
 * pass re-derives openFileButton.f_93623_ from whether a selection exists. m_7856_ must run before
 * m_88315_, because rendering dereferences list and openFileButton and only m_7856_ assigns them.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.ConfigAPI;
import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.Config;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ImageWidget;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class ConfigTypeSelectionScreen extends Screen {

    private final Screen lastScreen;
    /**
     * Only the values are read, so the ConfigType keys matter only through the map's own iteration
     * order.
     */
    private final Map<Config.ConfigType, LinkedHashSet<Config>> configs;
    private ConfigTypeSelectionList list;
    private Button openFileButton;

    public ConfigTypeSelectionScreen(Screen screen, Component title, Map<Config.ConfigType, LinkedHashSet<Config>> configs) {
        super(title);
        this.lastScreen = screen;
        this.configs = configs;
    }

    @Override
    protected void m_7856_() {
        // list is assigned here and later read by rendering and by the open-file handler; 40 is
        // the row height handed to ConfigTypeSelectionList.
        this.m_7787_(this.list = new ConfigTypeSelectionList(40));
        // This button exits through m_7379_ and sits at x f_96543_ / 2, while the open-file button
        // starts 150 further left on the same y, f_96544_ - 27.
        this.m_142416_(
                Button.m_253074_(CommonComponents.f_130655_, button -> this.m_7379_())
                        .m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20)
                        .m_253136_()
        );

        this.m_142416_(
                this.openFileButton = Button.m_253074_(Component.m_237113_("Open Config File"), button -> {
                    // The selection is read at click time rather than captured, so the file opened
                    // follows the last row clicked; with no selection the click does nothing.
                    ConfigTypeSelectionList.Entry entry = this.list.m_93511_();
                    if (entry != null) {
                        // A missing file is saved first so that the OPEN_FILE event below names a
                        // path that exists.
                        if (!entry.config.getConfigFile().exists()) entry.config.save();
                        // The absolute path keeps the click event independent of the working
                        // directory.
                        Style style = Style.f_131099_.m_131142_(new ClickEvent(ClickEvent.Action.OPEN_FILE, entry.config.getConfigFile().getAbsolutePath()));
                        this.m_5561_(style);
                    }
                }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_()
        );
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 16, 0xFFFFFF);

        // Refreshed on every frame rather than on selection events, so it stays in step with
        // whatever m_93511_ returns.
        this.openFileButton.f_93623_ = this.list.m_93511_() != null;
    }

    @Override
    public void m_7379_() {
        // When f_96541_ is null the call is skipped instead of throwing.
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.lastScreen);
    }

    public class ConfigTypeSelectionList extends ObjectSelectionList<ConfigTypeSelectionList.Entry> {

        public ConfigTypeSelectionList(int rowHeight) {
            // Reads the outer screen's fields, so the list can only be built once those are set;
            // 32 and f_96544_ - 32 are passed as the two bounds.
            super(ConfigTypeSelectionScreen.this.f_96541_, ConfigTypeSelectionScreen.this.f_96543_, ConfigTypeSelectionScreen.this.f_96544_, 32, ConfigTypeSelectionScreen.this.f_96544_ - 32, rowHeight);

            // The lambda's configs shadows the field and is one LinkedHashSet; a Config present in
            // two sets gets two rows.
            ConfigTypeSelectionScreen.this.configs.values().forEach(configs -> configs.forEach(config -> this.m_7085_(new Entry(config))));
        }

        @Override
        public int m_5759_() {
            return this.f_93388_;
        }

        @Override
        protected int m_5756_() {
            // Returns 50 less than m_5759_, e.g. f_93388_ 400 gives 350.
            return this.f_93388_ - 50;
        }

        public class Entry extends ObjectSelectionList.Entry<ConfigTypeSelectionList.Entry> {

            private final Button modifyButton;
            private final Button resetButton;
            private final ImageWidget imageWidget;
            /**
             * Read by the enclosing screen's open-file handler through the list's selection.
             */
            private final Config config;

            public Entry(Config config) {
                this.config = config;
                // Builds a new ConfigScreen with the outer screen as parent, its title as a
                // string, an empty component and 0; requireNonNull throws at once on a null
                // f_96541_, unlike the silent skip in m_7379_.
                this.modifyButton = ConfigScreenUtils.createModifyButton(button -> {
                    ConfigScreen screen = new ConfigScreen(ConfigTypeSelectionScreen.this, ConfigTypeSelectionScreen.this.f_96539_.getString(), Component.m_237119_(), config, 0);
                    Objects.requireNonNull(ConfigTypeSelectionScreen.this.f_96541_).m_91152_(screen);
                });
                this.resetButton = ConfigScreenUtils.createIconResetButton(button -> config.resetAllConfigs());
                // The 40, 40 position is provisional; m_6311_ moves the widget on every render.
                this.imageWidget = new ImageWidget(40, 40, 40, 40, getImageWidgetLocation(config));
            }

            @Override
            public void m_6311_(@NotNull GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                if (hovered) {
                    int color = 0x807F7F7F;
                    guiGraphics.m_280509_(entryLeft - 5, entryTop, entryRight, entryTop + entryHeight, color);
                }

                // Positions are offsets from half the entry width, e.g. entryLeft 100 and
                // entryRight 500 give entryWidth 400 and entryCenter 200, putting the modify
                // button at x 275, reset at 335 and the image at 40.
                int entryWidth = entryRight - entryLeft, entryCenter = entryWidth / 2;

                // Modify Button
                this.modifyButton.m_264152_(entryCenter + 75, entryTop + 8);
                this.modifyButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

                // Reset button
                this.resetButton.m_264152_(entryCenter + 135, entryTop + 8);
                this.resetButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
                // Set after drawing, so a reset shows on the next frame; the button is active only
                // while some value is off its default.
                this.resetButton.f_93623_ = !this.config.allConfigsOnDefault();

                // Image widget
                this.imageWidget.m_264152_(entryCenter - 160, entryTop - 2);
                this.imageWidget.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

                // Title
                guiGraphics.m_280488_(ConfigTypeSelectionScreen.this.f_96547_, this.config.getType().name(), entryCenter - 120, entryTop + this.modifyButton.m_93694_() / 2 - 3, 0xFFFFFF);
                // The gray file name sits 13 below the type name, both keyed off half of
                // modifyButton.m_93694_().
                guiGraphics.m_280430_(ConfigTypeSelectionScreen.this.f_96547_, Component.m_237113_(this.config.getFileName()).m_130940_(ChatFormatting.GRAY), entryCenter - 120, entryTop + this.modifyButton.m_93694_() / 2 + 10, 0xFFFFFF);
            }

            private static @NotNull ResourceLocation getImageWidgetLocation(@NotNull Config config) {
                // The path comes from the type's extension, e.g. an extension json gives
                // textures/gui/widget/json_file.png in the ConfigAPI.MOD_ID namespace.
                return new ResourceLocation(ConfigAPI.MOD_ID, "textures/gui/widget/" + config.getType().extension() + "_file.png");
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // Any click selects this row, even one landing on a button, and then tries modify
                // before reset; it reports the click handled only if one of them took it.
                ConfigTypeSelectionScreen.this.list.m_6987_(this);
                return this.modifyButton.m_6375_(mouseX, mouseY, button) || this.resetButton.m_6375_(mouseX, mouseY, button);
            }

            @Override
            public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
                // Keys go to modify, then reset, and fall back to the default row handling only if
                // neither consumed them.
                return this.modifyButton.m_7933_(keyCode, scanCode, modifiers)
                        || this.resetButton.m_7933_(keyCode, scanCode, modifiers)
                        || super.m_7933_(keyCode, scanCode, modifiers);
            }

            @Override
            public @NotNull Component m_142172_() {
                return Component.m_237113_(this.config.getFileName());
            }
        }
    }
}

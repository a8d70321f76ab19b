/*
 * Shows one folder level of a Config's values as an editable, searchable list, with a row of
 * breadcrumb buttons for the folder screens above it. Each screen keeps its parent screen and its
 * categoryLevel. A folder entry opens a new ConfigScreen with this one as parent and the level
 * plus one, so the chain of parents gives both the breadcrumb and the folder path whose values the
 * list shows. The init override builds a ConfigScreenList and then copies its entries into
 * allEntries, which every later search filters. Edits are written into the config as they happen,
 * through ConfigValue.setValue or through Config.setValue by key.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.client.screen.widget.ConfigEditBox;
import com.evladex.configapi.client.screen.widget.SearchBox;
import com.evladex.configapi.config.Config;
import com.evladex.configapi.config.ConfigData;
import com.evladex.configapi.config.ConfigValueTypes.ConfigValue;
import com.evladex.configapi.config.ConfigValueTypes.NumberValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ContainerObjectSelectionList;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class ConfigScreen extends Screen {
    /**
     * Parent screen, which m_7379_ switches back to. getLastScreens follows these links through
     * every ConfigScreen ancestor.
     */
    private final Screen lastScreen;
    private ConfigScreenList list;
    private Button doneButton;
    private SearchBox searchBox;
    public final Config config;
    /**
     * Copy of the list's entries, taken right after the list is built and before any search.
     * updateList always filters from this copy, so clearing the search brings every entry back.
     */
    private List<ConfigScreenList.Entry> allEntries;
    public final ConfigData configData;
    /**
     * Folder depth, 0 for the root screen. The list reads this many screens from the parent chain,
     * so it cannot exceed the chain's length.
     */
    public final int categoryLevel;
    /**
     * Breadcrumb label. On a nested screen it is also the folder name that ConfigScreenList takes
     * as one segment of its folder path.
     */
    private final Component subtitle;
    private final String modDisplayName;

    public ConfigScreen(Screen lastScreen, String modDisplayName, Component subtitle, Config config, int categoryLevel) {
        // The title joins the two names, so "Foo" and "common" give "Foo - common".
        super(Component.m_237113_(modDisplayName + " - " + config.getFileName()));

        this.lastScreen = lastScreen;
        this.modDisplayName = modDisplayName;
        this.subtitle = subtitle;
        this.config = config;
        this.categoryLevel = categoryLevel;
        this.configData = config.getConfigData();
    }

    @Override
    protected void m_7856_() {
        // The list is built anew each time this method runs. allEntries is copied from it at once,
        // before any search text can narrow the shown entries.
        this.m_7787_(this.list = new ConfigScreenList(25));
        this.allEntries = new ArrayList<>(this.list.m_6702_());
        // Done button and search box share the row at f_96544_ - 27. The box starts 150 left of
        // half f_96543_ and the button starts at that half, both 150 wide, so they meet at the
        // centre.
        this.m_7787_(
                this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> this.m_7379_())
                        .m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20)
                        .m_253136_()
        );
        this.m_7787_(
                this.searchBox = new SearchBox(this.f_96547_, this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20)
        );
        // Each change of the search text filters the list again through updateList.
        this.searchBox.m_94151_(this::updateList);

        this.createNavigationButtons().forEach(this::m_142416_);
    }

    /**
     * Builds the breadcrumb from at most five screens of the parent chain, root side first, with a
     * ">" label between neighbours. For a chain of seven screens, size is 5: i = 0 takes
     * lastScreens.get(4), the fourth ancestor, labelled ". . ." because older screens exist, and i
     * = 4 takes get(0), this screen. That gives five labels and four separators.
     */
    private List<Button> createNavigationButtons() {
        List<Screen> lastScreens = this.getLastScreens();
        int maxSize = 5;

        List<Button> buttons = new LinkedList<>();
        int size = Math.min(maxSize, lastScreens.size());
        for (int i = 0; i < size; i++) {
            // lastScreens runs from this screen outward, so counting down from size - 1 puts the
            // outermost kept screen on the left.
            Screen screen = lastScreens.get(size - 1 - i);
            boolean otherScreen = screen != this;
            // The cast holds because getLastScreens collects only ConfigScreen instances. The ". .
            // ." label still opens the screen at that position.
            Component subtitle = i == 0 && lastScreens.size() > maxSize ? Component.m_237113_(". . .") : ((ConfigScreen) screen).subtitle;
            // An empty subtitle falls back to the name of the config's type.
            Component displayText = !subtitle.getString().isEmpty()
                    ? subtitle
                    : Component.m_237113_(((ConfigScreen) screen).config.getType().name());

            // Width is the text width plus 4 and y is 15. The x of the whole row is set afterwards
            // by setButtonPosX.
            buttons.add(new Button(0, 15, this.f_96547_.m_92852_(displayText) + 4, 20, displayText, (button) -> {
                // Pressing this screen's own label switches to nothing. That label also stays
                // white on hover and plays no click sound, because otherScreen is false for it.
                if (otherScreen) {
                    Objects.requireNonNull(this.f_96541_).m_91152_(screen);
                }
            }, Supplier::get) {
                // Draws only the centred label, with no button background. With height 20 the text
                // sits (20 - 8) / 2 = 6 below the top.
                @Override
                public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                    int color = otherScreen && this.m_198029_() ? 0xFFD700 : 0xFFFFFF; // Gold for hover, white for normal
                    graphics.m_280653_(
                            ConfigScreen.this.f_96547_,
                            this.m_6035_(),
                            this.m_252754_() + this.f_93618_ / 2,
                            this.m_252907_() + (this.f_93619_ - 8) / 2,
                            color);
                }

                @Override
                public void m_7435_(SoundManager soundManager) {
                    if (otherScreen) {
                        super.m_7435_(soundManager);
                    }
                }
            });

            // A separator follows every label except the last.
            if (i < size - 1) {
                // Separators do nothing when pressed and play no sound. They are drawn as plain
                // white text, like the labels.
                buttons.add(new Button(0, 15, this.f_96547_.m_92895_(">") + 4, 20, Component.m_237113_(">"), (button) -> {}, Supplier::get) {
                    @Override
                    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
                        graphics.m_280653_(ConfigScreen.this.f_96547_, this.m_6035_(),
                                this.m_252754_() + this.f_93618_ / 2,
                                this.m_252907_() + (this.f_93619_ - 8) / 2, 0xFFFFFF);
                    }

                    @Override
                    public void m_7435_(SoundManager soundManager) {

                    }
                });
            }
        }

        this.setButtonPosX(buttons);

        return buttons;
    }

    /**
     * Centres the row. The first x is half of what f_96543_ leaves after the summed widths, and
     * each button starts where the previous one ends. Widths 30, 12 and 40 (sum 82) with f_96543_
     * at 400 place the buttons at 159, 189 and 201. A row wider than f_96543_ starts at a negative
     * x.
     */
    private void setButtonPosX(List<Button> buttons) {
        int posX = (this.f_96543_ - buttons.stream().mapToInt(AbstractWidget::m_5711_).sum()) / 2;
        for (Button navigationButton : buttons) {
            navigationButton.m_252865_(posX);
            posX += navigationButton.m_5711_();
        }
    }

    /**
     * Walks lastScreen links while each screen is a ConfigScreen. The result starts with this
     * screen, ends with the outermost ConfigScreen and always has at least one element. The first
     * parent of another type, or null, stops the walk and is left out.
     */
    private List<Screen> getLastScreens() {
        List<Screen> lastScreens = new LinkedList<>();
        Screen lastScreen = this;

        while (lastScreen instanceof ConfigScreen configScreen) {
            lastScreens.add(lastScreen);
            lastScreen = configScreen.lastScreen;
        }

        return lastScreens;
    }

    /**
     * Keeps, in allEntries order, each entry whose tooltip text contains the search text, or, for
     * value entries, whose display name does, ignoring case. The else-if adds an entry at most
     * once. Folder entries match only by tooltip text, and empty text matches every entry,
     * restoring the full list.
     */
    public void updateList(String searchText) {
        List<ConfigScreenList.Entry> matchingEntries = new ArrayList<>();

        for (ConfigScreenList.Entry entry : this.allEntries) {
            if (entry.tooltipText.getString().toLowerCase().contains(searchText.toLowerCase())) {
                matchingEntries.add(entry);
            } else if (entry instanceof ConfigScreenList.ConfigEntry configEntry && configEntry.configName.toLowerCase().contains(searchText.toLowerCase())) {
                matchingEntries.add(configEntry);
            }
        }

        this.list.m_6702_().clear();
        this.list.m_6702_().addAll(matchingEntries);
        this.list.m_93410_(0);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.doneButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.searchBox.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // The title f_96539_ is drawn last, centred on half f_96543_ at y 8, over everything drawn
        // before it.
        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 8, 0xFFFFFF);
    }

    /**
     * Switches to the stored parent screen instance, not a new one. Without f_96541_ nothing
     * happens.
     */
    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) {
            this.f_96541_.m_91152_(this.lastScreen);
        }
    }

    /**
     * Inner class, so its rows can reach the outer screen's config, configData and other fields.
     * The constructor fills it with value rows for values in this folder and one folder row per
     * distinct subfolder at the next level.
     */
    public class ConfigScreenList extends ContainerObjectSelectionList<ConfigScreenList.Entry> {
        public ConfigScreenList(int rowHeight) {
            super(ConfigScreen.this.f_96541_, ConfigScreen.this.f_96543_, ConfigScreen.this.f_96544_, 32,
                    ConfigScreen.this.f_96544_ - 32, rowHeight);

            HashSet<String> addedFolders = new HashSet<>();
            // This screen's folder path, read from the breadcrumb: each screen below the root adds
            // its subtitle, the folder it opened.
            List<String> categoryPath = new LinkedList<>();
            // subList(0, categoryLevel) keeps this screen and its nearest ancestors, and each
            // subtitle is inserted at the front, so the path reads outermost first. At level 2,
            // with this screen's subtitle "B" and its parent's "A", "B" goes in first and "A" is
            // put before it, giving [A, B]. Level 0 gives an empty path and skips the root's
            // subtitle.
            ConfigScreen.this.getLastScreens().subList(0, ConfigScreen.this.categoryLevel)
                    .forEach(screen -> categoryPath.add(0, ((ConfigScreen) screen).subtitle.getString()));

            // Each value's path is folder segments followed by the key; folderPath drops the key.
            // Values whose folder depth equals categoryLevel are shown directly. Deeper values
            // produce one CategoryEntry per distinct folder name at the next level, and
            // addedFolders prevents duplicates. Deeper values are reached only through nested
            // screens.
            for (ConfigValue<?> config : ConfigScreen.this.configData.getConfigValues().values()) {
                // Every value path must hold at least the key, since an empty path makes
                // subList(0, -1) throw. A path [A, x] gives the folder path [A].
                List<String> folderPath = config.getPath().subList(0, config.getPath().size() - 1);

                if (folderPath.size() == ConfigScreen.this.categoryLevel) {
                    // Only values in this very folder are shown. On the root screen the path is
                    // empty, as is every root value's folder path.
                    if (folderPath.equals(categoryPath)) {
                        this.addConfigToEntry(config);
                    }
                } else if (folderPath.size() > ConfigScreen.this.categoryLevel) {
                    // Take level 0 with an empty path and value paths [A, B, x] and [A, y]. Their
                    // folder paths are [A, B] and [A], both longer than 0. The first adds a
                    // CategoryEntry named "A" with path [A]. The second reaches folder name "A"
                    // again and is skipped as already added.
                    String folderName = folderPath.get(ConfigScreen.this.categoryLevel);
                    if (!addedFolders.contains(folderName) && folderPath.subList(0, ConfigScreen.this.categoryLevel).equals(categoryPath)) {
                        this.m_7085_(new CategoryEntry(folderName, folderPath.subList(0, ConfigScreen.this.categoryLevel + 1), ConfigScreen.this.categoryLevel));
                        addedFolders.add(folderName);
                    }
                }
            }
        }

        /**
         * Picks the row type by testing, in order, the current value for Boolean, Enum and List,
         * and then the config for NumberValue. A value that matches none of the three, null
         * included, is placed by the NumberValue test alone, and anything left gets a plain text
         * row. The type parameters T and E only give the unchecked casts a target type.
         */
        public <T extends Number & Comparable<T>, E extends Enum<E>> void addConfigToEntry(ConfigValue<?> config) {
            Object value = config.getValue();

            if (value instanceof Boolean) {
                this.m_7085_(new BooleanEntry((ConfigValue<Boolean>) config));
            } else if (value instanceof Enum<?>) {
                this.m_7085_(new EnumEntry<>((ConfigValue<Enum<E>>) config));
            } else if (value instanceof List<?>) {
                this.m_7085_(new ListEntry((ConfigValue<List<?>>) config));
            } else if (config instanceof NumberValue<?>) {
                this.m_7085_(new NumberValueEntry<>((ConfigValue<T>) config));
            } else {
                this.m_7085_(new ConfigValueEntry<>(config));
            }
        }

        @Override
        public int m_5759_() {
            return this.f_93388_;
        }

        @Override
        protected int m_5756_() {
            return this.f_93388_ - 70;
        }

        /**
         * Refreshes only the entries now in the list, so rows hidden by a search keep their old
         * widget state.
         */
        public void refreshEntries() {
            this.m_6702_().forEach(Entry::refreshEntry);
        }

        /**
         * After the rows are drawn, the hovered row's tooltip text is passed to m_257404_ on every
         * frame.
         */
        @Override
        public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
            super.m_88315_(graphics, mouseX, mouseY, partialTicks);
            Entry hoveredEntry = this.m_168795_();
            if (hoveredEntry != null && hoveredEntry.tooltip != null) {
                ConfigScreen.this.m_257404_(hoveredEntry.tooltipText);
            }
        }

        /**
         * Base row. children is returned both as narration children and as event children, so a
         * widget must be added to it to take input. Subclasses add their widgets in the
         * constructor, and tooltipText is also what updateList searches.
         */
        public abstract static class Entry extends ContainerObjectSelectionList.Entry<Entry> {
            public final List<AbstractWidget> children = new ArrayList<>();
            public final Component tooltipText;
            public final Tooltip tooltip;

            public Entry(Component tooltipText) {
                this.tooltipText = tooltipText;
                this.tooltip = Tooltip.m_257550_(this.tooltipText);
            }

            public abstract void refreshEntry();

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                // While the pointer is over the row, a half-transparent grey band is filled from 1
                // above the row to its bottom, reaching 5 past each side.
                if (this.m_5953_(mouseX, mouseY)) {
                    int color = 0x807F7F7F;
                    graphics.m_280509_(entryLeft - 5, entryTop - 1, entryRight + 5, entryTop + entryHeight, color);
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

        /**
         * Row for a subfolder at the next level. Its button opens a new ConfigScreen one level
         * deeper, with this screen as parent and the folder name as subtitle. The new list reads
         * that subtitle back as the last segment of its folder path, so the two must stay the same
         * string.
         */
        public class CategoryEntry extends Entry {
            private final Button button;

            /**
             * folderPath is the subfolder's full path, for example [A] for folder "A" at level 0.
             */
            public CategoryEntry(String categoryName, List<String> folderPath, int categoryLevel) {
                super(ConfigScreenUtils.createTooltipTextForCategory(ConfigScreen.this.configData, categoryName, folderPath));

                this.button = Button
                        .m_253074_(Component.m_237113_(categoryName), button -> {
                            Screen newScreen = new ConfigScreen(
                                    ConfigScreen.this,
                                    ConfigScreen.this.modDisplayName,
                                    Component.m_237113_(categoryName),
                                    ConfigScreen.this.config,
                                    categoryLevel + 1
                            );
                            Objects.requireNonNull(ConfigScreen.this.f_96541_)
                                    .m_91152_(newScreen);
                        })
                        .m_252987_(0, 0, 0, 20)
                        .m_253136_();

                this.children.add(this.button);
            }

            /**
             * The button is sized and placed from the row's bounds each time it is drawn: x is
             * entryLeft + 75 and m_93674_ gets entryRight - 150.
             */
            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                this.button.m_93674_(entryRight - 150);
                this.button.m_264152_(entryLeft + 75, entryTop);
                this.button.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Do nothing
            }
        }

        /**
         * Row for one value. Subclasses set widget and resetButton and add them to children. This
         * class draws them at fixed offsets from entryRight, the reset button at -95 and the
         * widget at -195, with the display name at entryLeft + 75.
         */
        public abstract class ConfigEntry extends Entry {
            public Button resetButton = null;
            public AbstractWidget widget = null;
            /**
             * Display name made from the key, which updateList also matches.
             */
            public String configName;
            public final ConfigValue<?> config;

            public ConfigEntry(ConfigValue<?> config) {
                super(ConfigScreenUtils.createTooltipText(config));

                this.config = config;
                this.configName = ConfigScreenUtils.addSpaceAfterCapitalLetter(config.getKey());
            }

            @Override
            public abstract void refreshEntry();

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);

                if (this.resetButton != null) {
                    this.resetButton.m_264152_(entryRight - 95, entryTop);
                    this.resetButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
                    // f_93623_ is set to whether the value differs from its default by equals.
                    // This happens after the button is drawn, so each draw uses the state from the
                    // frame before.
                    resetButton.f_93623_ = !config.getValue().equals(config.getDefaultValue());
                }

                if (this.widget != null) {
                    this.widget.m_264152_(entryRight - 195, entryTop);
                    this.widget.m_88315_(graphics, mouseX, mouseY, partialTicks);

                    // The name's y is entryTop plus half the widget height minus 3, so a height of
                    // 20 gives entryTop + 7. The name is drawn only when a widget exists.
                    graphics.m_280488_(
                            ConfigScreen.this.f_96547_,
                            this.configName,
                            entryLeft + 75,
                            entryTop + this.widget.m_93694_() / 2 - 3,
                            0xFFFFFF
                    );
                }
            }
        }

        /**
         * Free-text row for any value without a dedicated editor. Its text goes through the
         * value's parser.
         */
        public class ConfigValueEntry<T> extends ConfigEntry {
            private final ConfigEditBox<T> editBox;

            public ConfigValueEntry(ConfigValue<T> config) {
                super(config);

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                // The text is filled in before the responder is attached, so the starting text is
                // not parsed or written back.
                this.refreshEntry();
                // When parsing succeeds, the value is stored and the text turns white. Any
                // exception leaves the stored value as it was and turns the text red, for example
                // "abc" for a parser that reads numbers.
                this.editBox.m_94151_(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);
                        config.setValue(value);
                        this.editBox.m_94202_(0xFFFFFF);
                    } catch (Exception e) {
                        this.editBox.m_94202_(0xFF0000);
                    }
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.editBox);

                this.children.add(this.editBox);
                this.children.add(this.resetButton);

                this.widget = this.editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.m_94144_(config.getValue().toString());
            }
        }

        /**
         * Works like the free-text row, with a range test between parsing and storing.
         */
        public class NumberValueEntry<T extends Number & Comparable<T>> extends ConfigEntry {
            private final ConfigEditBox<T> editBox;

            public NumberValueEntry(ConfigValue<T> config) {
                super(config);

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                this.refreshEntry();
                this.editBox.m_94151_(newValue -> {
                    try {
                        T value = config.getParser().apply(newValue);

                        if (config instanceof NumberValue<T> numberConfig) {
                            // A value that parses but fails isInRange is treated like a parse
                            // error: the text turns red and the stored value stays, for example
                            // "15" when isInRange rejects 15.
                            if (!numberConfig.isInRange(value)) throw new Exception();
                        }

                        config.setValue(value);
                        this.editBox.m_94202_(0xFFFFFF);
                    } catch (Exception e) {
                        this.editBox.m_94202_(0xFF0000);
                    }
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.editBox);

                this.children.add(this.editBox);
                this.children.add(this.resetButton);

                this.widget = this.editBox;
            }

            @Override
            public void refreshEntry() {
                this.editBox.m_94144_(config.getValue().toString());
            }
        }

        /**
         * Two-state row. Each press of the button writes the new state to the value at once.
         */
        public class BooleanEntry extends ConfigEntry {
            private final CycleButton<Boolean> button;

            public BooleanEntry(ConfigValue<Boolean> config) {
                super(config);

                this.button = CycleButton
                        .m_168896_(Component.m_237113_("true")
                                .m_130940_(ChatFormatting.GREEN), Component.m_237113_("false")
                                .m_130940_(ChatFormatting.RED)
                        )
                        .m_168929_()
                        .m_168936_(0, 0, 100, 20, Component.m_237113_(config.getKey()), (cycleButton, newValue) ->
                                config.setValue(newValue)
                        );
                // Runs after the button exists, so the button starts on the stored value.
                this.refreshEntry();

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.button);

                this.children.add(this.button);
                this.children.add(this.resetButton);

                this.widget = this.button;
            }

            @Override
            public void refreshEntry() {
                // The cast needs the stored value to be a Boolean, which addConfigToEntry checked
                // before building this row.
                this.button.m_168892_((Boolean) config.getValue());
            }
        }

        /**
         * Row for an enum value, with a cycling button over every constant and an edit button that
         * opens EnumConfigScreen.
         */
        public class EnumEntry<E extends Enum<E>> extends ConfigEntry {
            private final CycleButton<E> button;
            private final Button enumEditButton;

            public EnumEntry(ConfigValue<Enum<E>> config) {
                super(config);

                // The choices come from the default value's enum class, so the default must not be
                // null.
                EnumSet<E> values = EnumSet.allOf(config.getDefaultValue().getDeclaringClass());
                this.button = CycleButton
                        .<E>m_168894_((value) -> Component.m_237113_(value.name()))
                        .m_232502_(values)
                        .m_168929_()
                        .m_168936_(0, 0, 100, 20, Component.m_237113_(config.getKey()), (cycleButton, newValue) ->
                                config.setValue(newValue)
                        );
                this.refreshEntry();

                // The edit screen gets this screen as its parent. It writes its result through
                // Config.setValue by key rather than through the ConfigValue.
                this.enumEditButton = ConfigScreenUtils.createEditButton((button) -> {
                    Screen newScreen = new EnumConfigScreen<>(
                            ConfigScreen.this,
                            config,
                            (newValue) -> ConfigScreen.this.config.setValue(config.getKey(), newValue)
                    );
                    Objects.requireNonNull(ConfigScreenList.this.f_93386_).m_91152_(newScreen);
                });

                this.resetButton = ConfigScreenUtils.createIconResetButton(config, this.button);

                this.children.add(this.button);
                this.children.add(this.enumEditButton);
                this.children.add(this.resetButton);

                this.widget = this.button;
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                // The edit button sits at entryRight - 215, left of the widget that ConfigEntry
                // places at entryRight - 195.
                this.enumEditButton.m_264152_(entryRight - 215, entryTop);
                this.enumEditButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Reads the current value through Config.getValue by key.
                this.button.m_168892_(ConfigScreen.this.config.getValue(config.getKey()));
            }
        }

        /**
         * Row for a list value. The edit box shows the elements as one comma-separated line, and
         * the edit button opens ListConfigScreen.
         */
        public class ListEntry extends ConfigEntry {
            private final Button editListButton;
            private final ConfigEditBox<?> editBox;

            public ListEntry(ConfigValue<List<?>> config) {
                super(config);

                this.editListButton = ConfigScreenUtils.createEditButton((button) -> {
                    Screen newScreen = new ListConfigScreen(
                            ConfigScreen.this,
                            config,
                            (newValues) -> ConfigScreen.this.config.setValue(config.getKey(), newValues)
                    );
                    Objects.requireNonNull(ConfigScreenList.this.f_93386_).m_91152_(newScreen);
                });

                this.editBox = new ConfigEditBox<>(ConfigScreen.this.f_96547_, 0, 0, 100, 20, config);
                this.refreshEntry();
                // Writes what the value's parser makes of the edited text, by key. Unlike the
                // other edit boxes, no error colour is set.
                this.editBox.m_94151_(newValue -> ConfigScreen.this.config.setValue(config.getKey(), config.getParser().apply(newValue)));

                // This reset button writes the default by key and then rewrites the box text
                // itself. The other rows instead pass their widget to createIconResetButton.
                this.resetButton = ConfigScreenUtils.createIconResetButton((button) -> {
                    ConfigScreen.this.config.setValue(config.getKey(), config.getDefaultValue());
                    this.refreshEntry();
                });

                this.children.add(this.editListButton);
                this.children.add(this.editBox);
                this.children.add(this.resetButton);

                this.widget = this.editBox;
            }

            @Override
            public void m_6311_(GuiGraphics graphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                super.m_6311_(graphics, index, entryTop, entryLeft, entryRight, entryHeight, mouseX, mouseY, hovered, partialTicks);
                this.editListButton.m_264152_(entryRight - 215, entryTop);
                this.editListButton.m_88315_(graphics, mouseX, mouseY, partialTicks);
            }

            @Override
            public void refreshEntry() {
                // Joins each element's toString with ", ", so [1, 2, 3] shows as "1, 2, 3". An
                // empty list shows empty text.
                this.editBox.m_94144_(((List<?>) config.getValue()).stream()
                        .map(Object::toString)
                        .collect(Collectors.joining(", "))
                );
            }
        }
    }
}

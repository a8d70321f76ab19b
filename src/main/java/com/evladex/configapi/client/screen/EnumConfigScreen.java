/*
 * Picks one constant of an enum config value from a list, reporting the choice through onDone only
 * when the done button is pressed. The working choice lives in value, which starts at the config's
 * current value; clicking a row or reset changes it, and the list selection follows by identity
 * comparison with each row's constant. Done and cancel both leave through m_7379_, but only done
 * calls onDone, so cancelling discards the choice. The config itself is only read here.
 */
package com.evladex.configapi.client.screen;

import com.evladex.configapi.client.ConfigScreenUtils;
import com.evladex.configapi.config.ConfigValueTypes;

import java.util.function.Consumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

public class EnumConfigScreen<E extends Enum<E>> extends Screen {

    public final Screen lastScreen;
    public final Component subtitle;
    private final ConfigValueTypes.ConfigValue<Enum<E>> config;
    private final Enum<?>[] values;
    private final Consumer<Enum<?>> onDone;
    /**
     * Working choice shared by the rows, the reset button and the done handler.
     */
    private Enum<?> value;
    public EnumList list;
    private Button doneButton, cancelButton, resetButton;

    public EnumConfigScreen(Screen screen, ConfigValueTypes.ConfigValue<Enum<E>> config, Consumer<Enum<?>> onDone) {
        super(Component.m_237113_(config.getKey()));

        this.lastScreen = screen;
        this.config = config;
        this.onDone = onDone;

        // Comments starting with "Allowed Values: " are dropped and the rest joined, e.g. ["Mode",
        // "Allowed Values: A, B"] gives the subtitle "Mode".
        this.subtitle = Component.m_237113_(config.getComments().stream()
                .filter(comment -> !comment.startsWith("Allowed Values: "))
                .collect(Collectors.joining(", ")));

        this.value = config.getValue();
        // Constants come from the default value's declaring class, so the default must be
        // non-null; getDeclaringClass also covers constants that have their own bodies, where
        // getClass would return the body's subclass.
        this.values = config.getDefaultValue().getDeclaringClass().getEnumConstants();
    }

    @Override
    protected void m_7856_() {
        this.m_7787_(this.list = new EnumList(25));
        // Preselects the row whose constant is the same object as value; enum constants are
        // singletons, so == is exact, and no match passes null.
        this.list.m_6987_(this.list.m_6702_().stream().filter(entry -> entry.value == this.value).findFirst().orElse(null));

        this.m_7787_(this.doneButton = Button.m_253074_(CommonComponents.f_130655_, button -> {
            // Only here does the choice leave the screen; cancel skips this call.
            this.onDone.accept(this.value);
            this.m_7379_();
        }).m_252987_(this.f_96543_ / 2 - 150, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.cancelButton = Button.m_253074_(CommonComponents.f_130656_, button -> this.m_7379_()).m_252987_(this.f_96543_ / 2, this.f_96544_ - 27, 150, 20).m_253136_());
        this.m_7787_(this.resetButton = ConfigScreenUtils.createIconResetButtonWithCoordinates(this.f_96543_ / 2 + 150, this.f_96544_ - 27, button -> {
            // Reset only moves the working value and selection to the default; nothing reaches the
            // config until done.
            this.value = this.config.getDefaultValue();
            this.list.m_6987_(this.list.m_6702_().stream().filter(entry -> entry.value == this.config.getDefaultValue()).findFirst().orElse(null));
        }));
        this.resetButton.m_257544_(Tooltip.m_257550_(ConfigScreenUtils.createTooltipText(this.config)));
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.list.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);

        this.doneButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.cancelButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.resetButton.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        // Re-evaluated every frame; reset is inactive while value already equals the default, and
        // value must be non-null or equals throws.
        this.resetButton.f_93623_ = !this.value.equals(this.config.getDefaultValue());

        guiGraphics.m_280653_(this.f_96547_, this.f_96539_, f_96543_ / 2, 8, 0xFFFFFF);
        guiGraphics.m_280653_(this.f_96547_, this.subtitle, f_96543_ / 2, 20, 0xFFFFFF);
    }

    @Override
    public void m_7379_() {
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.lastScreen);
    }

    public class EnumList extends ObjectSelectionList<EnumConfigScreen<E>.EnumList.Entry> {

        public EnumList(int rowHeight) {
            super(EnumConfigScreen.this.f_96541_, EnumConfigScreen.this.f_96543_, EnumConfigScreen.this.f_96544_, 32, EnumConfigScreen.this.f_96544_ - 32, rowHeight);
            // One row per constant, in the declaration order getEnumConstants returns.
            Stream.of(EnumConfigScreen.this.values).map(Entry::new).forEach(this::m_7085_);
        }

        @Override
        public int m_5759_() {
            // 150 less than f_93388_, and m_5756_ is 70 less, e.g. f_93388_ 400 gives 250 and 330.
            return this.f_93388_ - 150;
        }

        @Override
        protected int m_5756_() {
            return this.f_93388_ - 70;
        }

        public class Entry extends ObjectSelectionList.Entry<EnumConfigScreen<E>.EnumList.Entry> {

            private final Component name;
            protected final Enum<?> value;

            public Entry(Enum<?> value) {
                this.value = value;
                this.name = Component.m_237113_(value.name());
            }

            @Override
            public void m_6311_(@NotNull GuiGraphics guiGraphics, int index, int entryTop, int entryLeft, int entryRight, int entryHeight, int mouseX, int mouseY, boolean hovered, float partialTicks) {
                // Tests the pointer with m_5953_ instead of the hovered argument, and the
                // highlight reaches 80 left of entryLeft and 160 right of entryRight.
                if (m_5953_(mouseX, mouseY)) {
                    int color = 0x807F7F7F;
                    guiGraphics.m_280509_(entryLeft - 80, entryTop - 1, entryRight + 160, entryTop + entryHeight, color);
                }

                // Division binds first, so entryLeft 100 and entryRight 300 centre the name at
                // 250.
                guiGraphics.m_280653_(EnumConfigScreen.this.f_96547_, this.name, entryLeft + entryRight / 2, entryTop + 6, 0xFFFFFF);
            }

            @Override
            public @NotNull Component m_142172_() {
                return this.name;
            }

            @Override
            public boolean m_6375_(double mouseX, double mouseY, int button) {
                // A click anywhere on the row selects it and sets the working value; returning
                // true marks it handled.
                EnumConfigScreen.this.list.m_6987_(this);
                EnumConfigScreen.this.value = this.value;
                return true;
            }
        }
    }
}

// Stand-in for the host (Minecraft): a button that steps through its values and shows the current
// one. A click moves to the next value and tells the listener; m_168892_ does not.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CycleButton<T> extends Button {
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    private final List<T> values;
    private final Function<T, Component> shown;
    private final OnValueChange<T> listener;
    private T value;

    private CycleButton(int x, int y, int width, int height, List<T> values, Function<T, Component> shown, OnValueChange<T> listener) {
        super(x, y, width, height, shown.apply(values.get(0)), button -> ((CycleButton<?>) button).next(), Supplier::get);
        this.values = values;
        this.shown = shown;
        this.listener = listener;
        this.value = values.get(0);
    }

    public static Builder<Boolean> m_168896_(Component on, Component off) {
        return new Builder<Boolean>(value -> value ? on : off).m_232502_(List.of(true, false));
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> shown) {
        return new Builder<>(shown);
    }

    public void m_168892_(T value) {
        this.value = value;
        this.setMessage(this.shown.apply(value));
    }

    /**
     * Always steps forward here; the game's CycleButton steps back when Shift is held during the
     * click.
     */
    private void next() {
        this.m_168892_(this.values.get((this.values.indexOf(this.value) + 1) % this.values.size()));
        this.listener.onValueChange(this, this.value);
    }

    public static class Builder<T> {
        private final Function<T, Component> shown;
        private List<T> values;
        private boolean onlyValue;

        private Builder(Function<T, Component> shown) {
            this.shown = shown;
        }

        public Builder<T> m_232502_(Collection<T> values) {
            this.values = new ArrayList<>(values);
            return this;
        }

        public Builder<T> m_168929_() {
            this.onlyValue = true;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> listener) {
            Function<T, Component> shown = this.onlyValue ? this.shown
                    : value -> Component.m_237113_(caption.getString() + ": " + this.shown.apply(value).getString());
            return new CycleButton<>(x, y, width, height, this.values, shown, listener);
        }
    }
}

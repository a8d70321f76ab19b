// Stand-in for the host (Minecraft): a text with a colour and siblings that callers add to.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private ChatFormatting colour;

    MutableComponent(String text) {
        this.text = text;
    }

    /**
     * Keeps the formatting as the colour alone; Minecraft applies it to the style.
     */
    public MutableComponent m_130940_(ChatFormatting colour) {
        this.colour = colour;
        return this;
    }

    public MutableComponent m_130946_(String text) {
        this.siblings.add(Component.m_237113_(text));
        return this;
    }

    public ChatFormatting getColour() {
        return this.colour;
    }

    @Override
    public String getString() {
        StringBuilder builder = new StringBuilder(this.text);
        this.siblings.forEach(sibling -> builder.append(sibling.getString()));
        return builder.toString();
    }

    @Override
    public List<Component> m_7360_() {
        return this.siblings;
    }
}

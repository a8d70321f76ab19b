// Stand-in for the host (Minecraft): a text style, here only its click event.
package net.minecraft.network.chat;

public class Style {
    public static final Style f_131099_ = new Style(null);

    private final ClickEvent clickEvent;

    private Style(ClickEvent clickEvent) {
        this.clickEvent = clickEvent;
    }

    public Style m_131142_(ClickEvent clickEvent) {
        return new Style(clickEvent);
    }

    public ClickEvent getClickEvent() {
        return this.clickEvent;
    }
}

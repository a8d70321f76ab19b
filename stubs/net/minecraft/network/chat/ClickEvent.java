// Stand-in for the host (Minecraft): what a click on a text does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    /**
     * Minecraft has more actions.
     */
    public enum Action {
        OPEN_FILE
    }
}

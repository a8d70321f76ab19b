// Stand-in for the host (Minecraft): the text colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    YELLOW(0xFFFF55), AQUA(0x55FFFF), GRAY(0xAAAAAA), GREEN(0x55FF55), RED(0xFF5555), WHITE(0xFFFFFF);

    public final int colour;

    ChatFormatting(int colour) {
        this.colour = colour;
    }
}

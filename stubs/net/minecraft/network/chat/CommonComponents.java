// Stand-in for the host (Minecraft): the texts of the common buttons.
package net.minecraft.network.chat;

public class CommonComponents {
    /**
     * Minecraft translates these.
     */
    public static final Component f_130655_ = Component.m_237113_("Done");
    public static final Component f_130656_ = Component.m_237113_("Cancel");
}

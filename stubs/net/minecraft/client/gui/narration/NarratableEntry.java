// Stand-in for the host (Minecraft): something the narrator can read.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}

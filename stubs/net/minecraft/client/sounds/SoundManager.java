// Stand-in for the host (Minecraft): the sound manager handed to a clicked widget; it plays nothing.
package net.minecraft.client.sounds;

public class SoundManager {
}

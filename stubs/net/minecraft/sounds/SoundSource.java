// Stand-in for Minecraft's net.minecraft.sounds.SoundSource (not the real class): the sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    /**
     * Only two categories here; the real enum has more, such as MASTER and BLOCKS.
     */
    NEUTRAL, PLAYERS
}

// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent (not the real class): a sound named by its id; playing one prints it.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    public static SoundEvent m_262824_(ResourceLocation id) { return new SoundEvent(id); }

    public ResourceLocation getLocation() { return location; }

    @Override public String toString() { return location.toString(); }
}

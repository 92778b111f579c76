// Stand-in for Minecraft's net.minecraft.core.Registry (not the real class): id <-> value lookups of one registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;

public interface Registry<T> extends Iterable<T> {
    @Nullable ResourceLocation getKey(T value);
    default ResourceLocation m_7981_(T value) { return getKey(value); }

    boolean containsKey(ResourceLocation id);
}

// Stand-in for Minecraft's net.minecraft.core.Registry (not the real class): id <-> value lookups of one registry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable ResourceLocation getKey(T value);
    default ResourceLocation m_7981_(T value) { return getKey(value); }

    @Nullable T get(@Nullable ResourceLocation id);
    boolean containsKey(ResourceLocation id);
    Set<ResourceLocation> keySet();

    default Stream<T> stream() { return StreamSupport.stream(spliterator(), false); }
}

// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (not the real class): a registry of game objects by id.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;
import java.util.Collection;
import java.util.Set;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();

    void register(ResourceLocation key, V value);

    boolean containsKey(ResourceLocation key);

    @Nullable V getValue(ResourceLocation key);
    @Nullable ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();
    Collection<V> getValues();
}

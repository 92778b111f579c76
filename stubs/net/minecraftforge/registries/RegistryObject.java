// Stand-in for Forge's net.minecraftforge.registries.RegistryObject (not the real class): a reference to a registry entry filled when its registry is registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

import javax.annotation.Nullable;
import java.util.Objects;
import java.util.function.Supplier;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    @Nullable private final IForgeRegistry<?> registry;
    @Nullable private T value;

    RegistryObject(ResourceLocation id, @Nullable IForgeRegistry<?> registry) {
        this.id = id;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    void updateReference() {
        if (registry != null && registry.containsKey(id)) value = (T) registry.getValue(id);
    }

    void set(T v) { value = v; }

    @Override
    public T get() {
        // Forge throws here until the reference is refreshed, whereas this stub looks the entry up
        // on demand.
        if (value == null) updateReference();
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + id);
    }

    public ResourceLocation getId() { return id; }

    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}

// Stand-in for Minecraft's net.minecraft.server.packs.resources.ResourceManager (not the real class): the files of all loaded packs, a later pack overriding an earlier one.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter);
}

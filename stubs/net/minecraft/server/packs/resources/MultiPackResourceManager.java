// Stand-in for Minecraft's net.minecraft.server.packs.resources.MultiPackResourceManager (not the real class): a ResourceManager over a list of packs in load order.
package net.minecraft.server.packs.resources;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class MultiPackResourceManager implements ResourceManager, AutoCloseable {
    private final PackType type;
    private final List<PackResources> packs;

    public MultiPackResourceManager(PackType type, List<PackResources> packs) {
        this.type = type;
        this.packs = List.copyOf(packs);
    }

    @Override
    public Map<ResourceLocation, Resource> listResources(String path, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
        for (PackResources pack : packs) {
            for (String ns : pack.getNamespaces(type)) {
                pack.listResources(type, ns, path, (id, supplier) -> {
                    if (filter.test(id)) out.put(id, new Resource(pack, supplier));
                });
            }
        }
        return out;
    }

    @Override
    public void close() {
        for (PackResources p : packs) p.close();
    }
}

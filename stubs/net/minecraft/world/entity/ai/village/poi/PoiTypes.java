// Stand-in for Minecraft's net.minecraft.world.entity.ai.village.poi.PoiTypes (not the real class): the point-of-interest kinds used here (the bell's meeting point) and their holders.
package net.minecraft.world.entity.ai.village.poi;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class PoiTypes {
    private PoiTypes() {}

    public static final ResourceKey<Registry<PoiType>> REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("minecraft", "point_of_interest_type"));

    public static final ResourceKey<PoiType> f_218061_ = key("meeting");
    public static final ResourceKey<PoiType> MEETING = f_218061_;

    private static final Map<ResourceKey<PoiType>, Holder<PoiType>> HOLDERS = new LinkedHashMap<>();

    static {
        // Only the meeting kind is registered here, and it has no block states, while Minecraft's
        // registry holds every vanilla kind; holder throws for any other key.
        HOLDERS.put(MEETING, new PoiHolder(MEETING, new PoiType(32, 6)));
    }

    private static ResourceKey<PoiType> key(String path) {
        return ResourceKey.create(REGISTRY, ResourceLocation.fromNamespaceAndPath("minecraft", path));
    }

    public static Holder<PoiType> holder(ResourceKey<PoiType> key) {
        Holder<PoiType> h = HOLDERS.get(key);
        if (h == null) throw new IllegalArgumentException("unknown poi type " + key);
        return h;
    }

    private record PoiHolder(ResourceKey<PoiType> key, PoiType type) implements Holder<PoiType> {
        @Override public boolean m_203565_(ResourceKey<PoiType> other) { return key.equals(other); }
    }
}

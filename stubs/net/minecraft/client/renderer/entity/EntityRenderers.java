// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRenderers (not the real class): the renderer factory registered per entity type; the host asks it for an entity's texture.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<EntityType<?>, EntityRenderer<?>> BUILT = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
        BUILT.remove(type);
    }

    public static EntityRenderer<?> rendererFor(EntityType<?> type) {
        EntityRendererProvider<?> provider = PROVIDERS.get(type);
        if (provider == null) return null;
        // Builds each renderer on first request with an empty context and keeps it until its type
        // is registered again; the game builds them all at once.
        return BUILT.computeIfAbsent(type, t -> provider.create(new EntityRendererProvider.Context()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ResourceLocation textureOf(Entity entity) {
        EntityRenderer renderer = rendererFor(entity.m_6095_());
        return renderer == null ? null : renderer.m_5478_(entity);
    }

    public static boolean textureExists(ResourceLocation texture) {
        String path = "assets/" + texture.m_135827_() + "/" + texture.m_135815_();
        return EntityRenderers.class.getClassLoader().getResource(path) != null;
    }

    public static String describeTexture(Entity entity) {
        ResourceLocation tex = textureOf(entity);
        if (tex == null) return "none";
        return textureExists(tex) ? tex.toString() : tex + " (missing)";
    }
}

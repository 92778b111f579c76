// Stand-in for Minecraft's net.minecraft.client.renderer.entity.EntityRendererProvider (not the real class): a factory building an entity renderer from a context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        public Context() {}

        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(); }
    }
}

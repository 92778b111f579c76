// Stand-in for Minecraft's net.minecraft.client.renderer.entity.LivingEntityRenderer (not the real class): a renderer with a body model; renders nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        // The model and shadow radius are dropped here, unlike Minecraft, which stores both for
        // rendering.
        super(context);
    }

}

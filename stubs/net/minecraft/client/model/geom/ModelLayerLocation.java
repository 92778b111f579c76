// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayerLocation (not the real class): the name of a baked model layer.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

/**
 * There is no equals or hashCode here, unlike Minecraft's class, so equal layer names still
 * compare by identity.
 */
public class ModelLayerLocation {
    private final ResourceLocation model;
    private final String layer;

    public ModelLayerLocation(ResourceLocation model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    @Override
    public String toString() { return model + "#" + layer; }
}

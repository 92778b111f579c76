// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelLayers (not the real class): the vanilla model layer names the mod asks for.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171166_ = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "player_slim"), "main");
}

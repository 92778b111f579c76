// Stand-in for Minecraft's net.minecraft.client.model.geom.ModelPart (not the real class): an empty model part; nothing is rendered.
package net.minecraft.client.model.geom;

public class ModelPart {
}

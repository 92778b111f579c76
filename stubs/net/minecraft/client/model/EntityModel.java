// Stand-in for Minecraft's net.minecraft.client.model.EntityModel (not the real class): base of entity models; nothing is rendered.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}

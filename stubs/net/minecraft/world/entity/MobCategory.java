// Stand-in for Minecraft's net.minecraft.world.entity.MobCategory (not the real class): spawn categories of entity types.
package net.minecraft.world.entity;

public enum MobCategory {
    MISC
}

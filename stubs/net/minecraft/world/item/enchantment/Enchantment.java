// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment (not the real class): an enchantment known by id, with its maximum level and whether it is treasure-only.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;
    private final int maxLevel;
    private final boolean treasure;

    public Enchantment(ResourceLocation id, int maxLevel, boolean treasure) {
        this.id = id;
        this.maxLevel = maxLevel;
        this.treasure = treasure;
    }

    public ResourceLocation getId() { return id; }

    public int getMaxLevel() { return maxLevel; }

    public boolean isTreasureOnly() { return treasure; }

    @Override
    public String toString() { return id.toString(); }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer (not the real class): a crafting grid container of width x height slots.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}

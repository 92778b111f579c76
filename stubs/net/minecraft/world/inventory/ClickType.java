// Stand-in for Minecraft's net.minecraft.world.inventory.ClickType (not the real class): the kinds of container slot clicks.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    THROW
}

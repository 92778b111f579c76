// Stand-in for Minecraft's net.minecraft.world.item.ShovelItem (not the real class): a tool or weapon type (class only).
package net.minecraft.world.item;

public class ShovelItem extends TieredItem {
    /**
     * Takes only properties; the game's also needs tier and attack values.
     */
    public ShovelItem(Item.Properties properties) { super(properties); }
}

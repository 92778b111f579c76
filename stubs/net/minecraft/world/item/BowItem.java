// Stand-in for Minecraft's net.minecraft.world.item.BowItem (not the real class): the bow (class only).
package net.minecraft.world.item;

public class BowItem extends Item {
    public BowItem(Item.Properties properties) { super(properties); }
}

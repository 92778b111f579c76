// Stand-in for Minecraft's net.minecraft.world.item.CrossbowItem (not the real class): the crossbow (class only).
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(Item.Properties properties) { super(properties); }
}

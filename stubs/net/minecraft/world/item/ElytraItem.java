// Stand-in for Minecraft's net.minecraft.world.item.ElytraItem (not the real class): the elytra (class only).
package net.minecraft.world.item;

public class ElytraItem extends Item {
    public ElytraItem(Item.Properties properties) { super(properties); }
}

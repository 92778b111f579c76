// Stand-in for Minecraft's net.minecraft.world.item.ShieldItem (not the real class): the shield (class only).
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(Item.Properties properties) { super(properties); }
}

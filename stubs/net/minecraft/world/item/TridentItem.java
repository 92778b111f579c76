// Stand-in for Minecraft's net.minecraft.world.item.TridentItem (not the real class): the trident (class only).
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(Item.Properties properties) { super(properties); }
}

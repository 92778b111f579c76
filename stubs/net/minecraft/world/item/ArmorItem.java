// Stand-in for Minecraft's net.minecraft.world.item.ArmorItem (not the real class): an armour piece (class only; armour values are not modelled).
package net.minecraft.world.item;

public class ArmorItem extends Item {
    /**
     * Takes only properties; the game's constructor also needs material and type.
     */
    public ArmorItem(Item.Properties properties) { super(properties); }
}

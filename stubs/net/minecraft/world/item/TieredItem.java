// Stand-in for Minecraft's net.minecraft.world.item.TieredItem (not the real class): an item made of a tool tier (tiers are not modelled; the class is what matters here).
package net.minecraft.world.item;

public class TieredItem extends Item {
    /**
     * No tier argument here; the game's constructor takes a tier.
     */
    public TieredItem(Item.Properties properties) { super(properties); }
}

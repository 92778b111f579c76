// Stand-in for Minecraft's net.minecraft.world.item.FishingRodItem (not the real class): the fishing rod (class only).
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(Item.Properties properties) { super(properties); }
}

// Stand-in for Minecraft's net.minecraft.world.item.SpawnEggItem (not the real class): a spawn egg (class only; spawning from eggs is not modelled).
package net.minecraft.world.item;

public class SpawnEggItem extends Item {
    /**
     * Takes only properties; the game's also needs entity type and colours.
     */
    public SpawnEggItem(Item.Properties properties) { super(properties); }
}

// Stand-in for Minecraft's net.minecraft.world.item.BlockItem (not the real class): an item that places a block (class only; takes just the properties here).
package net.minecraft.world.item;

public class BlockItem extends Item {
    /**
     * No block argument here; the game's constructor takes the block.
     */
    public BlockItem(Item.Properties properties) { super(properties); }
}

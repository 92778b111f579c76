// Stand-in for Minecraft's net.minecraft.world.item.ItemNameBlockItem (not the real class): a block item named after the item (class only).
package net.minecraft.world.item;

public class ItemNameBlockItem extends BlockItem {
    /**
     * No block argument here; the game's constructor takes the block.
     */
    public ItemNameBlockItem(Item.Properties properties) { super(properties); }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer (not the real class): a crafting grid container of width x height slots.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends Container {
    int m_39347_();                 // getWidth
    int m_39346_();                 // getHeight
    List<ItemStack> m_280657_();    // getItems

    default int getWidth() { return m_39347_(); }
    default int getHeight() { return m_39346_(); }
    default List<ItemStack> getItems() { return m_280657_(); }
}

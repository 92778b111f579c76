// Stand-in for Minecraft's net.minecraft.world.Container (not the real class): a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();                         // getContainerSize
    ItemStack m_8020_(int slot);           // getItem
    ItemStack m_7407_(int slot, int n);    // removeItem: takes up to n from the slot
    ItemStack m_8016_(int slot);           // removeItemNoUpdate: takes the whole slot
    void m_6836_(int slot, ItemStack st);  // setItem
    void m_6596_();                        // setChanged
    void m_6211_();                        // clearContent

    default int m_6893_() { return 64; }   // getMaxStackSize
}

// Stand-in for Minecraft's net.minecraft.world.Container (not the real class): a fixed number of item slots.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int m_6643_();                         // getContainerSize
    boolean m_7983_();                     // isEmpty
    ItemStack m_8020_(int slot);           // getItem
    ItemStack m_7407_(int slot, int n);    // removeItem: takes up to n from the slot
    ItemStack m_8016_(int slot);           // removeItemNoUpdate: takes the whole slot
    void m_6836_(int slot, ItemStack st);  // setItem
    void m_6596_();                        // setChanged
    boolean m_6542_(Player player);        // stillValid
    void m_6211_();                        // clearContent

    default int m_6893_() { return 64; }   // getMaxStackSize

    default int getContainerSize() { return m_6643_(); }
    default boolean isEmpty() { return m_7983_(); }
    default ItemStack getItem(int slot) { return m_8020_(slot); }
    default ItemStack removeItem(int slot, int n) { return m_7407_(slot, n); }
    default ItemStack removeItemNoUpdate(int slot) { return m_8016_(slot); }
    default void setItem(int slot, ItemStack st) { m_6836_(slot, st); }
    default void setChanged() { m_6596_(); }
    default boolean stillValid(Player player) { return m_6542_(player); }
    default void clearContent() { m_6211_(); }
    default int getMaxStackSize() { return m_6893_(); }
}

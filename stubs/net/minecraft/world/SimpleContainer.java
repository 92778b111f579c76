// Stand-in for Minecraft's net.minecraft.world.SimpleContainer (not the real class): a plain list of item slots.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    public final List<ItemStack> items;

    public SimpleContainer(int size) {
        this.size = size;
        this.items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
    }

    @Override public int m_6643_() { return size; }

    @Override public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < size ? items.get(slot) : ItemStack.EMPTY;
    }

    @Override public ItemStack m_7407_(int slot, int n) {
        if (slot < 0 || slot >= size || n <= 0 || items.get(slot).isEmpty()) return ItemStack.EMPTY;
        ItemStack taken = items.get(slot).split(n);
        if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY);
        m_6596_();
        return taken;
    }

    @Override public ItemStack m_8016_(int slot) {
        if (slot < 0 || slot >= size) return ItemStack.EMPTY;
        ItemStack st = items.get(slot);
        items.set(slot, ItemStack.EMPTY);
        return st;
    }

    @Override public void m_6836_(int slot, ItemStack st) {
        items.set(slot, st);
        if (!st.isEmpty() && st.getCount() > m_6893_()) st.setCount(m_6893_());
        m_6596_();
    }

    /**
     * This does nothing here; the game's SimpleContainer tells its registered listeners that the
     * contents changed.
     */
    @Override public void m_6596_() { }

    @Override public void m_6211_() {
        Collections.fill(items, ItemStack.EMPTY);
        m_6596_();
    }

    @Override public String toString() { return items.toString(); }
}

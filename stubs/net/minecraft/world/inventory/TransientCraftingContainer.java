// Stand-in for Minecraft's net.minecraft.world.inventory.TransientCraftingContainer (not the real class): a crafting grid that tells its menu when its contents change.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

/**
 * A width-by-height grid that calls its menu's slot-change hook after a set or a successful take.
 * Unlike Minecraft's grid, it keeps no width or height to read back.
 */
public class TransientCraftingContainer implements CraftingContainer {
    private final List<ItemStack> items;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        this.menu = menu;
        this.items = new ArrayList<>(Collections.nCopies(width * height, ItemStack.EMPTY));
    }

    @Override public int m_6643_() { return items.size(); }

    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY; }

    @Override public ItemStack m_8016_(int slot) {
        ItemStack st = m_8020_(slot);
        if (slot >= 0 && slot < items.size()) items.set(slot, ItemStack.EMPTY);
        return st;
    }

    @Override public ItemStack m_7407_(int slot, int n) {
        if (slot < 0 || slot >= items.size() || n <= 0 || items.get(slot).isEmpty()) return ItemStack.EMPTY;
        ItemStack taken = items.get(slot).split(n);
        if (items.get(slot).isEmpty()) items.set(slot, ItemStack.EMPTY);
        if (menu != null) menu.m_6199_(this);
        return taken;
    }

    @Override public void m_6836_(int slot, ItemStack st) {
        items.set(slot, st);
        if (menu != null) menu.m_6199_(this);
    }

    @Override public void m_6596_() { }

    @Override public void m_6211_() { Collections.fill(items, ItemStack.EMPTY); }
}

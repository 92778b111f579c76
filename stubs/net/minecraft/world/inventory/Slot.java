// Stand-in for Minecraft's net.minecraft.world.inventory.Slot (not the real class): one slot of a menu, backed by a container slot, at a position in the screen, with the game's place/take rules.
package net.minecraft.world.inventory;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Reads and writes one container slot, and takes and inserts by the game's rules: pickup
 * permission, stack limit, and the same item with the same tags. Unlike Minecraft's slot, it has
 * no menu index field.
 */
public class Slot {
    private final int slot;
    public final Container container;
    public final Container f_40218_;
    public final int f_40220_;
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    public ItemStack m_7993_() { return container.m_8020_(slot); }
    public ItemStack getItem() { return m_7993_(); }

    public boolean m_6657_() { return !m_7993_().isEmpty(); }
    public boolean hasItem() { return m_6657_(); }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(slot, stack);
        m_6654_();
    }
    public void set(ItemStack stack) { m_5852_(stack); }

    public void setByPlayer(ItemStack stack) { m_5852_(stack); }

    public void m_6654_() { container.m_6596_(); }
    public void setChanged() { m_6654_(); }

    public ItemStack m_6201_(int n) { return container.m_7407_(slot, n); }

    public boolean m_5857_(ItemStack stack) { return mayPlace(stack); }
    public boolean mayPlace(ItemStack stack) { return true; }

    public boolean m_8010_(Player player) { return true; }

    public int m_6641_() { return container.m_6893_(); }

    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.getMaxStackSize()); }

    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    public boolean m_150651_(Player player) { return m_8010_(player) && m_5857_(m_7993_()); }

    public Optional<ItemStack> tryRemove(int n, int limit, Player player) {
        if (!m_8010_(player)) return Optional.empty();
        if (!m_150651_(player) && limit < m_7993_().getCount()) return Optional.empty();
        n = Math.min(n, limit);
        ItemStack taken = m_6201_(n);
        if (taken.isEmpty()) return Optional.empty();
        if (m_7993_().isEmpty()) setByPlayer(ItemStack.EMPTY);
        return Optional.of(taken);
    }

    public ItemStack safeTake(int n, int limit, Player player) {
        Optional<ItemStack> taken = tryRemove(n, limit, player);
        taken.ifPresent(st -> m_142406_(player, st));
        return taken.orElse(ItemStack.EMPTY);
    }

    public ItemStack safeInsert(ItemStack stack, int n) {
        if (stack.isEmpty() || !m_5857_(stack)) return stack;
        ItemStack cur = m_7993_();
        int k = Math.min(Math.min(n, stack.getCount()), m_5866_(stack) - cur.getCount());
        if (k <= 0) return stack;
        if (cur.isEmpty()) {
            setByPlayer(stack.split(k));
        } else if (ItemStack.isSameItemSameTags(cur, stack)) {
            stack.shrink(k);
            cur.grow(k);
            setByPlayer(cur);
        }
        return stack;
    }
}

// Stand-in for Minecraft's net.minecraft.world.entity.player.Inventory (not the real class): a player's 36 main slots (0-8 hotbar), 4 armour slots and the off hand, with the game's add/merge rules and NBT save.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public final List<ItemStack> armor = new ArrayList<>(Collections.nCopies(4, ItemStack.EMPTY));
    public final List<ItemStack> offhand = new ArrayList<>(Collections.nCopies(1, ItemStack.EMPTY));
    private final List<List<ItemStack>> compartments = List.of(items, armor, offhand);

    public int f_35977_;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() { return f_35977_ >= 0 && f_35977_ < 9 ? items.get(f_35977_) : ItemStack.EMPTY; }

    private List<ItemStack> listFor(int[] slot) {
        for (List<ItemStack> c : compartments) {
            if (slot[0] < c.size()) return c;
            slot[0] -= c.size();
        }
        return null;
    }

    @Override public int m_6643_() { return 41; }

    /**
     * A negative slot gives EMPTY in this stub, whereas Minecraft's Inventory would index its main
     * list with it and throw.
     */
    @Override public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        List<ItemStack> c = slot < 0 ? null : listFor(s);
        return c == null ? ItemStack.EMPTY : c.get(s[0]);
    }

    /**
     * A negative slot is ignored in this stub, whereas Minecraft's Inventory would throw on it.
     */
    @Override public void m_6836_(int slot, ItemStack st) {
        int[] s = {slot};
        List<ItemStack> c = slot < 0 ? null : listFor(s);
        if (c != null) c.set(s[0], st);
    }

    @Override public ItemStack m_7407_(int slot, int n) {
        int[] s = {slot};
        List<ItemStack> c = slot < 0 ? null : listFor(s);
        if (c == null || c.get(s[0]).isEmpty() || n <= 0) return ItemStack.EMPTY;
        ItemStack taken = c.get(s[0]).split(n);
        if (c.get(s[0]).isEmpty()) c.set(s[0], ItemStack.EMPTY);
        return taken;
    }

    @Override public ItemStack m_8016_(int slot) {
        ItemStack st = m_8020_(slot);
        m_6836_(slot, ItemStack.EMPTY);
        return st;
    }

    /**
     * This is empty in the stub, whereas Minecraft's Inventory counts each change.
     */
    @Override public void m_6596_() { }

    @Override public void m_6211_() {
        for (List<ItemStack> c : compartments) Collections.fill(c, ItemStack.EMPTY);
    }

    public int getFreeSlot() {
        for (int i = 0; i < items.size(); i++) if (items.get(i).isEmpty()) return i;
        return -1;
    }

    private boolean hasRoomFor(ItemStack in, ItemStack st) {
        return !in.isEmpty() && ItemStack.isSameItemSameTags(in, st) && in.isStackable()
                && in.getCount() < in.getMaxStackSize() && in.getCount() < m_6893_();
    }

    public int getSlotWithRemainingSpace(ItemStack st) {
        if (hasRoomFor(m_8020_(f_35977_), st)) return f_35977_;
        if (hasRoomFor(m_8020_(SLOT_OFFHAND), st)) return SLOT_OFFHAND;
        for (int i = 0; i < items.size(); i++) if (hasRoomFor(items.get(i), st)) return i;
        return -1;
    }

    private int addResource(int slot, ItemStack st) {
        ItemStack in = m_8020_(slot);
        if (in.isEmpty()) {
            in = st.copyWithCount(0);
            m_6836_(slot, in);
        }
        int room = Math.min(in.getMaxStackSize(), m_6893_()) - in.getCount();
        int n = Math.min(st.getCount(), room);
        if (n <= 0) return st.getCount();
        in.grow(n);
        return st.getCount() - n;
    }

    private int addResource(ItemStack st) {
        int slot = getSlotWithRemainingSpace(st);
        if (slot == -1) slot = getFreeSlot();
        return slot == -1 ? st.getCount() : addResource(slot, st);
    }

    public boolean add(ItemStack st) { return add(-1, st); }
    public boolean m_36054_(ItemStack st) { return add(st); }

    public boolean add(int slot, ItemStack st) {
        if (st.isEmpty()) return false;
        boolean creative = player != null && player.m_150110_().f_35937_;
        if (st.isDamaged()) {
            if (slot == -1) slot = getFreeSlot();
            if (slot >= 0) {
                // No pop animation time is set on the placed stack in this stub, unlike
                // Minecraft's Inventory.
                items.set(slot, st.copy());
                st.setCount(0);
                return true;
            }
            if (creative) { st.setCount(0); return true; }
            return false;
        }
        int before;
        do {
            before = st.getCount();
            st.setCount(slot == -1 ? addResource(st) : addResource(slot, st));
        } while (!st.isEmpty() && st.getCount() < before);
        if (st.getCount() == before && creative) { st.setCount(0); return true; }
        return st.getCount() < before;
    }

    public void placeItemBackInInventory(ItemStack st) {
        if (st.isEmpty()) return;
        add(st);
        if (!st.isEmpty() && player != null) player.m_36176_(st.copy(), false);
        st.setCount(0);
    }
    public void m_150079_(ItemStack st) { placeItemBackInInventory(st); }

    public ListTag save(ListTag out) {
        for (int i = 0; i < items.size(); i++) saveSlot(out, i, items.get(i));
        for (int i = 0; i < armor.size(); i++) saveSlot(out, 100 + i, armor.get(i));
        for (int i = 0; i < offhand.size(); i++) saveSlot(out, 150 + i, offhand.get(i));
        return out;
    }

    private static void saveSlot(ListTag out, int slot, ItemStack st) {
        if (st.isEmpty()) return;
        CompoundTag t = new CompoundTag();
        t.putByte("Slot", (byte) slot);
        st.save(t);
        out.add(t);
    }

    public void load(ListTag in) {
        m_6211_();
        for (int i = 0; i < in.size(); i++) {
            CompoundTag t = in.m_128728_(i);
            int slot = t.getByte("Slot") & 255;
            ItemStack st = ItemStack.of(t);
            if (st.isEmpty()) continue;
            if (slot < items.size()) items.set(slot, st);
            else if (slot >= 100 && slot < 100 + armor.size()) armor.set(slot - 100, st);
            else if (slot >= 150 && slot < 150 + offhand.size()) offhand.set(slot - 150, st);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.AbstractContainerMenu (not the real class): a menu's slots, carried stack, slot clicks (pick up/place/swap, shift-click, throw), shift-click moves and syncing to the client menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;

    public final List<Slot> slots = new ArrayList<>();
    public final List<Slot> f_38839_ = slots;
    public final int f_38840_;
    private final MenuType<?> menuType;

    private ItemStack carried = ItemStack.EMPTY;
    private final List<ItemStack> remoteSlots = new ArrayList<>();
    private ItemStack remoteCarried = ItemStack.EMPTY;
    private ContainerSynchronizer synchronizer;
    private int stateId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        remoteSlots.add(ItemStack.EMPTY);
        return slot;
    }
    protected Slot addSlot(Slot slot) { return m_38897_(slot); }

    public Slot m_38853_(int index) { return slots.get(index); }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { this.carried = stack; }

    public ItemStack m_7648_(Player player, int index) { return quickMoveStack(player, index); }
    /**
     * Throws when a subclass overrides neither name, whereas the game declares quickMoveStack
     * abstract, so a missing override there fails to compile instead of failing at run time.
     */
    public ItemStack quickMoveStack(Player player, int index) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither quickMoveStack nor m_7648_");
    }

    public boolean m_6875_(Player player) { return stillValid(player); }
    /**
     * Likewise throws at run time, where the game's abstract stillValid forces every menu to
     * override it.
     */
    public boolean stillValid(Player player) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither stillValid nor m_6875_");
    }

    public void m_6877_(Player player) { removed(player); }
    public void removed(Player player) {
        if (player instanceof ServerPlayer && !carried.isEmpty()) {
            if (player.isAlive()) player.m_150109_().placeItemBackInInventory(carried);
            else player.m_36176_(carried, false);
            m_142503_(ItemStack.EMPTY);
        }
    }

    public void m_6199_(Container container) { m_38946_(); }

    public boolean m_6366_(Player player, int id) { return false; }

    protected void m_150411_(Player player, Container container) {
        if (!player.isAlive()) {
            for (int i = 0; i < container.m_6643_(); i++) player.m_36176_(container.m_8016_(i), false);
            return;
        }
        for (int i = 0; i < container.m_6643_(); i++) {
            if (player instanceof ServerPlayer) player.m_150109_().placeItemBackInInventory(container.m_8016_(i));
        }
    }
    protected void clearContainer(Player player, Container container) { m_150411_(player, container); }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.isStackable()) {
            while (!stack.isEmpty() && (reverse ? i >= start : i < end)) {
                Slot slot = slots.get(i);
                ItemStack in = slot.m_7993_();
                if (!in.isEmpty() && ItemStack.isSameItemSameTags(stack, in)) {
                    int total = in.getCount() + stack.getCount();
                    int max = Math.min(slot.m_6641_(), stack.getMaxStackSize());
                    if (total <= max) {
                        stack.setCount(0);
                        in.setCount(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (in.getCount() < max) {
                        stack.shrink(max - in.getCount());
                        in.setCount(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.isEmpty()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = slots.get(i);
                if (slot.m_7993_().isEmpty() && slot.m_5857_(stack)) {
                    int n = Math.min(stack.getCount(), slot.m_6641_());
                    slot.setByPlayer(stack.split(n));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        return m_38903_(stack, start, end, reverse);
    }

    /**
     * Handles only PICKUP, QUICK_MOVE and THROW; the game's menu also handles hotbar swaps,
     * creative clone, drag placement and double-click collection.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (type == ClickType.PICKUP || type == ClickType.QUICK_MOVE) {
            if (button != 0 && button != 1) return;
            if (slotId == SLOT_CLICKED_OUTSIDE) {
                if (!carried.isEmpty()) {
                    if (button == 0) {
                        player.m_36176_(carried, true);
                        m_142503_(ItemStack.EMPTY);
                    } else {
                        player.m_36176_(carried.split(1), true);
                    }
                }
                return;
            }
            if (slotId < 0) return;
            Slot slot = slots.get(slotId);
            if (type == ClickType.QUICK_MOVE) {
                if (!slot.m_8010_(player)) return;
                ItemStack moved = m_7648_(player, slotId);
                while (!moved.isEmpty() && ItemStack.isSameItem(slot.m_7993_(), moved)) {
                    moved = m_7648_(player, slotId);
                }
                return;
            }
            ItemStack inSlot = slot.m_7993_();
            ItemStack held = carried;
            if (inSlot.isEmpty()) {
                if (!held.isEmpty()) m_142503_(slot.safeInsert(held, button == 0 ? held.getCount() : 1));
            } else if (slot.m_8010_(player)) {
                if (held.isEmpty()) {
                    int n = button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2;
                    Optional<ItemStack> taken = slot.tryRemove(n, Integer.MAX_VALUE, player);
                    taken.ifPresent(st -> {
                        m_142503_(st);
                        slot.m_142406_(player, st);
                    });
                } else if (slot.m_5857_(held)) {
                    if (ItemStack.isSameItemSameTags(inSlot, held)) {
                        m_142503_(slot.safeInsert(held, button == 0 ? held.getCount() : 1));
                    } else if (held.getCount() <= slot.m_5866_(held)) {
                        slot.setByPlayer(held);
                        m_142503_(inSlot);
                    }
                } else if (ItemStack.isSameItemSameTags(inSlot, held)) {
                    Optional<ItemStack> taken = slot.tryRemove(inSlot.getCount(), held.getMaxStackSize() - held.getCount(), player);
                    taken.ifPresent(st -> {
                        held.grow(st.getCount());
                        slot.m_142406_(player, st);
                    });
                }
            }
            slot.m_6654_();
        } else if (type == ClickType.THROW) {
            if (!carried.isEmpty() || slotId < 0) return;
            Slot slot = slots.get(slotId);
            int n = button == 0 ? 1 : slot.m_7993_().getCount();
            ItemStack st = slot.safeTake(n, Integer.MAX_VALUE, player);
            if (!st.isEmpty()) player.m_36176_(st, true);
        } else {
            throw new UnsupportedOperationException("container click type " + type + " (issue 5: shop)");
        }
    }

    public void m_150416_(ContainerSynchronizer synchronizer) {
        this.synchronizer = synchronizer;
        m_150429_();
    }

    public void m_150429_() {
        for (int i = 0; i < slots.size(); i++) remoteSlots.set(i, slots.get(i).m_7993_().copy());
        remoteCarried = carried.copy();
        // Sends an empty data array because this stub tracks no data slots, unlike the game's
        // menu, which sends its tracked integer values here as well.
        if (synchronizer != null) synchronizer.sendInitialData(this, new ArrayList<>(remoteSlots), remoteCarried.copy(), new int[0]);
    }

    /**
     * Syncs only the slots and the carried stack; the game's version also sends changed data slots
     * and tells container listeners about slot changes.
     */
    public void m_38946_() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack now = slots.get(i).m_7993_();
            if (!ItemStack.matches(remoteSlots.get(i), now)) {
                ItemStack copy = now.copy();
                remoteSlots.set(i, copy);
                if (synchronizer != null) synchronizer.sendSlotChange(this, i, copy.copy());
            }
        }
        if (!ItemStack.matches(remoteCarried, carried)) {
            remoteCarried = carried.copy();
            if (synchronizer != null) synchronizer.sendCarriedChange(this, remoteCarried.copy());
        }
    }

    public void m_182406_(int slot, int stateId, ItemStack stack) {
        if (slot >= 0 && slot < slots.size()) slots.get(slot).m_5852_(stack);
        this.stateId = stateId;
    }

    public void m_182410_(int stateId, List<ItemStack> items, ItemStack carried) {
        for (int i = 0; i < items.size() && i < slots.size(); i++) slots.get(i).m_5852_(items.get(i));
        this.carried = carried;
        this.stateId = stateId;
    }

    public int getStateId() { return stateId; }
}

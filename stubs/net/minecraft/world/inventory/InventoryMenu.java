// Stand-in for Minecraft's net.minecraft.world.inventory.InventoryMenu (not the real class): the player's own menu (window 0): result 0, 2x2 grid 1-4, armour 5-8, main 9-35, hotbar 36-44, off hand 45. Recipes are not matched here.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    public static final int CONTAINER_ID = 0;
    public static final int RESULT_SLOT = 0;
    public static final int INV_SLOT_START = 9;
    public static final int SHIELD_SLOT = 45;

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();

    public InventoryMenu(Inventory inv, boolean active, Player owner) {
        super(null, CONTAINER_ID);
        m_38897_(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int i = 0; i < 2; i++)
            for (int j = 0; j < 2; j++) m_38897_(new Slot(craftSlots, j + i * 2, 98 + j * 18, 18 + i * 18));
        for (int k = 0; k < 4; k++) m_38897_(new Slot(inv, 39 - k, 8, 8 + k * 18));
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 9; j++) m_38897_(new Slot(inv, j + (i + 1) * 9, 8 + j * 18, 84 + i * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inv, i, 8 + i * 18, 142));
        m_38897_(new Slot(inv, 40, 77, 62));
    }

    @Override public boolean stillValid(Player player) { return true; }

    @Override
    public void removed(Player player) {
        super.removed(player);
        resultSlots.m_6211_();
        if (player instanceof ServerPlayer) m_150411_(player, craftSlots);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.m_6657_()) return ItemStack.EMPTY;
        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.copy();
        boolean moved;
        // Never moves anything into an armour or off-hand slot, unlike the game, which first sends
        // a wearable or off-hand item from the inventory to its free equipment slot before trying
        // the main rows or hotbar.
        if (index < INV_SLOT_START || index == SHIELD_SLOT) moved = m_38903_(stack, 9, 45, index == RESULT_SLOT);
        else if (index < 36) moved = m_38903_(stack, 36, 45, false);
        else moved = m_38903_(stack, 9, 36, false);
        if (!moved) return ItemStack.EMPTY;
        if (stack.isEmpty()) slot.setByPlayer(ItemStack.EMPTY);
        else slot.m_6654_();
        if (stack.getCount() == copy.getCount()) return ItemStack.EMPTY;
        slot.m_142406_(player, stack);
        return copy;
    }
}

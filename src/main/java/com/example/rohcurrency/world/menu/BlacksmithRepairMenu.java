/*
 * Menu where a player pays Ether to repair one item at a trader. The input slot accepts a single
 * repairable item only while the output slot is empty. A server-side BTN_REPAIR press takes the
 * discount from the player's recorded volume with that trader, spends the discounted cost, moves a
 * repaired copy into the output slot and awards favor for the amount paid. favorPercent backs the
 * cost preview; it is read from the opening buffer and refreshed on each repair.
 */
package com.example.rohcurrency.world.menu;

import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.example.rohcurrency.net.TraderFavorUtil;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.repair.BlacksmithRepairRules;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class BlacksmithRepairMenu extends AbstractContainerMenu {

    public static final int IMAGE_W = 420;
    public static final int IMAGE_H = 240;

    public static final int SLOT_INPUT = 0;
    public static final int SLOT_OUTPUT = 1;

    /**
     * These slot coordinates are what the constructor passes to the two repair slots.
     */
    public static final int INPUT_X = 30;
    public static final int INPUT_Y = 118;
    public static final int OUTPUT_X = 96;
    public static final int OUTPUT_Y = 118;

    /**
     * Player slots are laid out on an 18-pixel grid starting at these offsets.
     */
    public static final int PLAYER_X = 230;
    public static final int PLAYER_INV_Y = 80;
    public static final int PLAYER_HOTBAR_Y = 158;

    public static final int BTN_REPAIR = 0;

    /**
     * Index 0 is the input slot and index 1 is the output slot. Both belong to this menu, not to
     * the player's inventory.
     */
    private final Container repairSlots = new SimpleContainer(2);
    private final int traderEntityId;

    /**
     * Used only for getRepairCostPreview. The server repair path recomputes its own percent.
     */
    private int favorPercent = 0;

    public int getFavorPercent() { return favorPercent; }
    public void setFavorPercent(int p) {
        favorPercent = Math.max(0, Math.min(100, p));
    }

    /**
     * The buffer must hold the trader entity id first and the favor percent second; reading them
     * in another order would mix the values up.
     */
    public BlacksmithRepairMenu(int windowId, Inventory inv, FriendlyByteBuf buf) {
        this(windowId, inv, buf.readInt());

        favorPercent = Math.max(0, Math.min(100, buf.m_130242_()));
    }

    public BlacksmithRepairMenu(int windowId, Inventory inv, int traderEntityId) {
        super(ModMenus.BLACKSMITH_REPAIR_MENU.get(), windowId);
        this.traderEntityId = traderEntityId;

        // The input slot refuses items while a repaired item is waiting, which forces collection
        // first. It holds at most 1 item.
        this.m_38897_(new Slot(repairSlots, SLOT_INPUT, INPUT_X, INPUT_Y) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                if (!repairSlots.m_8020_(SLOT_OUTPUT).m_41619_())
                    return false;
                return BlacksmithRepairRules.isRepairable(stack);
            }

            @Override
            public int m_6641_() {
                return 1;
            }

            // Each change is forwarded to the menu's m_6199_ with repairSlots.
            @Override
            public void m_6654_() {
                super.m_6654_();
                BlacksmithRepairMenu.this.m_6199_(repairSlots);
            }
        });

        // Nothing can be inserted into the output slot; it can only be taken from when it holds
        // something.
        this.m_38897_(new Slot(repairSlots, SLOT_OUTPUT, OUTPUT_X, OUTPUT_Y) {
            @Override public boolean m_5857_(ItemStack stack) { 
                return false; 
            }

            @Override public boolean m_8010_(Player player) {
                return !this.m_7993_().m_41619_();
            }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                super.m_142406_(player, stack);
                BlacksmithRepairMenu.this.m_6199_(repairSlots);
            }
        });

        // Menu slot indices are 0–1 for the repair slots, 2–28 for inventory slots 9–35, and 29–37
        // for hotbar slots 0–8. m_7648_ relies on this order.
        for (int r = 0; r < 3; ++r)
            for (int c = 0; c < 9; ++c)
                this.m_38897_(new Slot(
                        inv, 9 + r * 9 + c,
                        PLAYER_X + c * 18,
                        PLAYER_INV_Y + r * 18));
        for (int c = 0; c < 9; ++c)
            this.m_38897_(new Slot(
                    inv, c,
                    PLAYER_X + c * 18,
                    PLAYER_HOTBAR_Y));

        m_6199_(repairSlots);
    }

    public int getTraderEntityId() { 
        return traderEntityId; 
    }

    public ItemStack getInputStack() { 
        return repairSlots.m_8020_(SLOT_INPUT); 
    }

    public ItemStack getOutputStack() { 
        return repairSlots.m_8020_(SLOT_OUTPUT); 
    }

    public int getRepairBaseCost() { 
        return BlacksmithRepairRules.costFor(getInputStack()); 
    }

    public int getRepairCostPreview() {
        return TraderFavor.applyDiscount(getRepairBaseCost(), favorPercent);
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container); 
    }

    /**
     * On the server this is true only while traderEntityId resolves to an EtherTraderEntity within
     * EtherTraderMenu.REACH_SQR squared distance. The client side always returns true.
     */
    @Override
    public boolean m_6875_(Player player) {
        if (player instanceof ServerPlayer sp) {

            Entity e = sp.m_9236_().m_6815_(traderEntityId);
            if (e instanceof EtherTraderEntity trader)
                return sp.m_20280_(trader) <= EtherTraderMenu.REACH_SQR;
            return false;
        }
        return true;
    }

    /**
     * Server-side only: passes repairSlots to m_150411_ and unfreezes the trader if it can still
     * be found.
     */
    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);

        if (!player.m_9236_().f_46443_) {

            m_150411_(player, repairSlots);

            if (player instanceof ServerPlayer sp) {
                Entity e = sp.m_9236_().m_6815_(traderEntityId);
                if (e instanceof EtherTraderEntity trader)
                    trader.unfreezeForTradeUI(); 
            }
        }
    }

    /**
     * Every BTN_REPAIR press from a server player returns true, whether or not a repair takes
     * place.
     */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (id != BTN_REPAIR)
            return false;

        if (!(player instanceof ServerPlayer sp))
            return false;

        ItemStack in = repairSlots.m_8020_(SLOT_INPUT);
        ItemStack outSlot = repairSlots.m_8020_(SLOT_OUTPUT);

        if (!outSlot.m_41619_()) {
            sp.m_5661_(Component.m_237113_(
                    "Take the repaired item first."), true);
            return true; 
        }
        if (!BlacksmithRepairRules.isRepairable(in))
            return true; 

        EtherTraderEntity trader =
                TraderFavorUtil.resolveTrader(sp, traderEntityId);
        if (trader == null)
            return true;

        // The percent is derived from the trader's stored volume for this player, not from the
        // client's value. For example, volume 6000 gives level 3 and 5%, so a base of 40 costs 38.
        int percent = TraderFavor.discountPercent(
                TraderFavor.levelFor(trader.getFavorVolume(sp.m_20148_())));
        this.favorPercent = percent;     
        int base = BlacksmithRepairRules.costFor(in);
        int cost = TraderFavor.applyDiscount(base, percent);
        // This happens when the base cost is 0 or less, because applyDiscount returns a
        // non-positive base unchanged.
        if (cost <= 0)
            return true; 

        if (!EtherWalletUtil.trySpend(sp, cost)) {
            sp.m_5661_(Component.m_237113_("Not enough Ether."), true);
            return true;
        }

        ItemStack repaired = BlacksmithRepairRules.makeRepaired(in);
        if (repaired.m_41619_())
            return true; 

        // Clearing the input while filling the output keeps the next input blocked until the
        // repaired item is taken.
        repairSlots.m_6836_(SLOT_INPUT, ItemStack.f_41583_);
        repairSlots.m_6836_(SLOT_OUTPUT, repaired);

        // Favor is awarded with an empty list and the cost actually paid.
        TraderFavorUtil.awardAndSync(sp, trader, List.of(), cost);

        this.m_38946_();
        return true;
    }

    /**
     * From a repair slot, the whole stack moves into player slots 2 to the end. From a player
     * slot, one repairable item moves into the input only when both repair slots are empty. The
     * method returns a copy of the original stack, or an empty stack when nothing moves.
     */
    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
 
        Slot slot = f_38839_.get(index);
        if (slot == null || !slot.m_6657_())
            return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack ret = stack.m_41777_();

        if (index == SLOT_INPUT || index == SLOT_OUTPUT) {

            if (!m_38903_(stack, 2, f_38839_.size(), true))
                return ItemStack.f_41583_;
            slot.m_6654_(); 
            return ret;
        } else {
 
            if (index < 2)
                return ItemStack.f_41583_;

            if (!repairSlots.m_8020_(SLOT_OUTPUT).m_41619_())
                return ItemStack.f_41583_;

            Slot in = f_38839_.get(SLOT_INPUT);
            if (in.m_6657_())
                return ItemStack.f_41583_;

            if (!BlacksmithRepairRules.isRepairable(stack))
                return ItemStack.f_41583_;

            // Exactly one item is split off, because the input slot holds a single item.
            ItemStack one = stack.m_41777_();
            one.m_41764_(1);
            in.m_5852_(one);
            stack.m_41774_(1);
            slot.m_6654_();
            m_6199_(repairSlots);
            return ret;
        }
    }
}

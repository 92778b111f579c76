package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Client → Server: sell exactly what’s in sell slots (0..6).
 * Server computes payout from the sell values of the items in those slots.
 * Then it clears the slots and broadcasts the menu changes.
 */
public final class SellItemsC2SPacket {

    public SellItemsC2SPacket() {}

    public static void encode(SellItemsC2SPacket msg, FriendlyByteBuf buf) {}

    public static SellItemsC2SPacket decode(FriendlyByteBuf buf) { return new SellItemsC2SPacket(); }

    public static void handle(SellItemsC2SPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp == null) return;

            if (!(sp.f_36096_ instanceof EtherTraderMenu menu)) return;

            // Null when the trader is gone, dead or out of range; nothing is sold then.
            EtherTraderEntity trader = TraderFavorUtil.resolveTrader(sp, menu.getTraderEntityId());
            if (trader == null) return;

            // 1) Compute payout
            long total = 0L;
            // Only the first SELL_SLOTS slots of the menu are read; other slots are never priced
            // or cleared.
            for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
                Slot s = menu.m_38853_(i);
                if (s == null) continue;
                ItemStack st = s.m_7993_();
                if (st.m_41619_()) continue;
                long v = EtherTraderMenu.sellValueOf(st);
                if (v > 0L) {
                    total += v;
                }
            }
            // With no sellable value, every slot is left untouched.
            if (total <= 0L) return;

            // 2) Clear ONLY the sell slots now that value is known
            for (int i = 0; i < EtherTraderMenu.SELL_SLOTS; i++) {
                Slot s = menu.m_38853_(i);
                if (s == null) continue;
                ItemStack st = s.m_7993_();
                if (st.m_41619_()) continue;
                // Uses the same value test as the first pass, so only items that were counted are
                // cleared. Items worth 0 stay in their slots.
                long v = EtherTraderMenu.sellValueOf(st);
                if (v > 0L) {
                    s.m_5852_(ItemStack.f_41583_);
                    s.m_6654_();
                }
            }

            // 3) Credit ether
            EtherWalletUtil.add(sp, total);

            // 4) Award favor for half the payout
            TraderFavorUtil.awardAndSync(sp, trader, menu.getOffers(), total / TraderFavor.SELL_DIVISOR);

            // 5) Refresh UI
            menu.m_38946_();
        });
        ctx.setPacketHandled(true);
    }
}

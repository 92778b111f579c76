/*
 * Handles a client's request to buy one offer from the trader menu the player has open, with the
 * offer index and quantity written and read in the same order. handle runs on the server work
 * queue. It checks that the sender still has an EtherTraderMenu whose trader resolves, then works
 * out the favor-adjusted price on the server and clamps the quantity. It charges the wallet first
 * and only then hands over items, awards favor and syncs the menu.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/**
 * Compra offer.index do NPC aberto.
 * A quantidade é limitada conforme o item:
 * - itens empilháveis (maxStack > 1) podem ser comprados até 64 vezes
 * - itens não empilháveis podem ser comprados até 16 vezes
 */
public final class BuyOfferC2SPacket {
    private final int offerIndex;
    private final int qty;

    public BuyOfferC2SPacket(int offerIndex, int qty) {
        this.offerIndex = offerIndex;
        this.qty = qty;
    }

    public static void encode(BuyOfferC2SPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.offerIndex);
        buf.m_130130_(msg.qty);
    }

    public static BuyOfferC2SPacket decode(FriendlyByteBuf buf) {
        // Reads must follow the order used in encode, index first and then quantity, or the two
        // values swap.
        int idx = buf.m_130242_();
        int qty = buf.m_130242_();
        return new BuyOfferC2SPacket(idx, qty);
    }

    public static void handle(BuyOfferC2SPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp == null) return;

            // Any other open container drops the packet silently, so a request sent after the menu
            // closed has no effect.
            if (!(sp.f_36096_ instanceof EtherTraderMenu menu)) return;

            EtherTraderEntity trader = TraderFavorUtil.resolveTrader(sp, menu.getTraderEntityId());
            if (trader == null) return;

            int idx = msg.offerIndex;
            List<EtherTraderMenu.Offer> offers = menu.getOffers();
            // The index comes from the client, so it is bounds-checked against the server's own
            // offer list.
            if (idx < 0 || idx >= offers.size()) return;

            var offer = offers.get(idx);
            ItemStack base = offer.stack();
            if (base.m_41619_()) return;

            // Favor is recomputed from server state and pushed into the menu, so the price never
            // depends on a value the client sends.
            var favor = trader.favorFor(sp.m_20148_(), offers);
            menu.setFavor(favor);

            int priceEach = favor.priceOf(offer.price(), idx);
            if (priceEach <= 0) return;

            // Limite: item empilhável = até 64; não empilhável = até 16
            int cap = (base.m_41741_() > 1) ? 64 : 16;
            int qty = msg.qty;
            // Quantity is clamped to the range 1 to cap; for example 0 becomes 1, and 100 on a
            // non-stackable item becomes 16.
            if (qty < 1) qty = 1;
            if (qty > cap) qty = cap;

            // The product is taken in long so a large price times 64 cannot wrap around in int
            // arithmetic.
            long totalPrice = (long) priceEach * qty;
            if (totalPrice <= 0) return;

            // Payment happens before delivery, so a failed spend returns before any item is
            // created.
            if (!EtherWalletUtil.trySpend(sp, totalPrice)) return;

            // Entrega em pilhas de até maxStack; o que não couber no inventário é dropado
            int perCount = Math.max(1, base.m_41613_());
            int maxStack = Math.max(1, base.m_41741_());
            // Example: perCount 4, qty 20 and maxStack 64 give 80 units, handed out as a stack of
            // 64 and then one of 16.
            long totalCount = (long) perCount * qty;

            while (totalCount > 0) {
                int give = (int) Math.min(maxStack, totalCount);

                ItemStack stack = base.m_41777_();
                stack.m_41764_(give);

                if (!sp.m_150109_().m_36054_(stack)) {
                    // When the inventory insert returns false, the remainder is dropped at the
                    // player.
                    sp.m_36176_(stack, false);
                }

                totalCount -= give;
            }

            // Favor is awarded from the total amount paid, not from the item count.
            TraderFavorUtil.awardAndSync(sp, trader, offers, totalPrice);

            sp.f_36096_.m_38946_();
        });
        ctx.setPacketHandled(true);
    }
}

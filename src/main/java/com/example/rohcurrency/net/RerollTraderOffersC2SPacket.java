package com.example.rohcurrency.net;

import com.example.rohcurrency.init.ModCapabilities;
import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.ether.IEtherWallet;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;

/** Client asks to reroll offers at this ether trader (server pays). Includes favor-aware reroll cost. */
public final class RerollTraderOffersC2SPacket {
    /** Base reroll cost in ether (before favor modifiers). */
    private static final long REROLL_COST = 2000L;

    private final int entityId;

    public RerollTraderOffersC2SPacket(int entityId) { this.entityId = entityId; }

    public static void encode(RerollTraderOffersC2SPacket msg, FriendlyByteBuf buf) {
        // Must stay paired with the read in decode. The open packet writes its id with writeInt,
        // so the two packets' encodings are not interchangeable.
        buf.m_130130_(msg.entityId);
    }

    public static RerollTraderOffersC2SPacket decode(FriendlyByteBuf buf) {
        return new RerollTraderOffersC2SPacket(buf.m_130242_());
    }

    public static void handle(RerollTraderOffersC2SPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        ctx.enqueueWork(() -> {
            ServerPlayer sp = ctx.getSender();
            if (sp == null) return;

            // Must be currently using ETHER_TRADER menu for the same trader id
            if (!(sp.f_36096_ instanceof EtherTraderMenu menu)) return;
            if (menu.getTraderEntityId() != msg.entityId) return;

            ServerLevel sl = (ServerLevel) sp.m_9236_();
            Entity e = sl.m_6815_(msg.entityId);
            if (!(e instanceof EtherTraderEntity trader)) return;
            if (sp.m_20280_(trader) > EtherTraderMenu.REACH_SQR) return;

            // --- compute FavorState & cost ---
            // Offers currently shown in the menu
            List<EtherTraderMenu.Offer> offersNow = menu.getOffers();

            FavorState favor = trader.favorFor(sp.m_20148_(), offersNow);
            long cost = favor.applyFlat(REROLL_COST);

            // --- wallet check & spend ---
            IEtherWallet wallet = sp.getCapability(ModCapabilities.ETHER_WALLET).resolve().orElse(null);
            // Without a wallet capability nothing is charged and no reply is sent.
            if (wallet == null) return;

            long bal = wallet.get();
            if (bal < cost) {
                // Always positive here because bal < cost; the shortfall, not the full cost, is
                // shown to the player.
                long need = Math.max(0L, cost - bal);
                sp.m_5661_(Component.m_237110_(
                        "gui.rohcurrency.ether_trader.reroll_not_enough",
                        money(need)
                ), true);
                return;
            }
            // This message shows the full cost rather than a shortfall.
            if (!wallet.trySpend(cost)) {
                // Shouldn't happen if check above passed, but guard anyway.
                sp.m_5661_(Component.m_237110_(
                        "gui.rohcurrency.ether_trader.reroll_not_enough",
                        money(cost)
                ), true);
                return;
            }
            // The charge and its balance sync happen before the reroll, so a failed spend never
            // produces new offers.
            ModNetwork.sendToPlayer(sp, new EtherSyncS2CPacket(wallet.get())); // sync HUD/inventory

            // --- reroll offers ---
            List<EtherTraderMenu.Offer> fresh = trader.rerollFixedOffers(sl);
            TraderKind kind = trader.getTraderKind();

            // Recompute favor for new offers so the UI reflects discounts
            FavorState favorNow = trader.favorFor(sp.m_20148_(), fresh);

            // Update the open menu state
            menu.setKind(kind);
            // The server menu is updated here, and the same values are pushed to the client by the
            // packet below.
            menu.setOffers(fresh);
            menu.setFavor(favorNow);

            // Notify this player only
            ModNetwork.sendToPlayer(sp, new TraderOffersS2CPacket(msg.entityId, kind, fresh, favorNow));

            // Nudge the client to refresh UI
            menu.m_38946_();
        });
        ctx.setPacketHandled(true);
    }

    private static net.minecraft.network.chat.Component money(long v) {
        return net.minecraft.network.chat.Component.m_237110_(
                "gui.rohcurrency.money", String.format("%,d", v)
        );
    }
}

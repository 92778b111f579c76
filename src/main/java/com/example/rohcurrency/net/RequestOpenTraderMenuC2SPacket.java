/*
 * Carries a client request naming a trader entity id and, on the server, opens that trader's trade
 * screen for the sender. The handler resolves the entity on the server thread, requires an
 * EtherTraderEntity within reach, then gathers its kind, current offers and the player's favor and
 * freezes the trader. The same captured values seed both the server menu and the opening data sent
 * to the client, so both sides start from one snapshot.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public class RequestOpenTraderMenuC2SPacket {
    private final int entityId;

    public RequestOpenTraderMenuC2SPacket(int entityId) { this.entityId = entityId; }

    public static void encode(RequestOpenTraderMenuC2SPacket msg, FriendlyByteBuf buf) {
        // Encode and decode must stay symmetric: one int, written and read in the same order.
        buf.writeInt(msg.entityId);
    }

    public static RequestOpenTraderMenuC2SPacket decode(FriendlyByteBuf buf) {
        return new RequestOpenTraderMenuC2SPacket(buf.readInt());
    }

    public static void handle(RequestOpenTraderMenuC2SPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        ServerPlayer sp = ctx.getSender();
        // With no sender there is no player to open a screen for, but the packet is still marked
        // handled.
        if (sp == null) { ctx.setPacketHandled(true); return; }

        // World and entity access is deferred to the server thread rather than run on the network
        // thread.
        ctx.enqueueWork(() -> {
            Entity e = sp.m_9236_().m_6815_(msg.entityId);
            if (!(e instanceof EtherTraderEntity trader)) return;
            // Compares squared distance with REACH_SQR, so no square root is needed.
            if (sp.m_20280_(trader) > EtherTraderMenu.REACH_SQR) return;

            TraderKind kind = trader.getTraderKind();
            ServerLevel sl = (ServerLevel) sp.m_9236_();

            // Current offers of this trader
            List<EtherTraderMenu.Offer> offers = trader.getFixedOffers(sl);
            int traderId = trader.m_19879_();

            // Favor info for this player + current offers
            FavorState favor = trader.favorFor(sp.m_20148_(), offers);

            // Freeze the trader while the trade UI is open
            trader.freezeForTradeUI();

            // Open the menu, seeding header + offers + favor
            NetworkHooks.openScreen(
                    sp,
                    new SimpleMenuProvider(
                            (windowId, inv, player) -> {
                                EtherTraderMenu menu = new EtherTraderMenu(windowId, inv);
                                menu.setTraderEntityId(traderId);
                                menu.setKind(kind);
                                menu.setOffers(offers);
                                menu.setFavor(favor);
                                return menu;
                            },
                            trader.m_5446_()
                    ),
                    buf -> EtherTraderMenu.writeOpeningData(buf, traderId, kind, offers, favor)
            );
        });

        // Marked handled right away; the queued work runs later.
        ctx.setPacketHandled(true);
    }
}

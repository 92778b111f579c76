/*
 * Carries a trader's entity id, kind, offer list and the player's favor state from server to
 * client. encode writes the fields in a fixed order and decode reads them back in that same order,
 * so the two must change together. handle queues the work and passes the fields to
 * ClientPacketHandlers only on the client.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.client.ClientPacketHandlers;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * S2C: Trader ID + kind + offers + player FavorState (entityId first, then kind).
 * Handler runs on the client only.
 */
public final class TraderOffersS2CPacket {
    private final int entityId;
    private final TraderKind kind;
    private final List<EtherTraderMenu.Offer> offers;
    private final FavorState favor;

    public TraderOffersS2CPacket(int entityId, TraderKind kind,
                                 List<EtherTraderMenu.Offer> offers, FavorState favor) {
        this.entityId = entityId;
        // Null arguments fall back to BLACKSMITH, an empty list and FavorState.NONE, so encode
        // never dereferences null.
        this.kind = kind != null ? kind : TraderKind.BLACKSMITH;
        this.offers = offers != null ? offers : List.of();
        this.favor = favor != null ? favor : FavorState.NONE;
    }

    public static void encode(TraderOffersS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        // Kind is sent as its ordinal and rebuilt by fromOrdinal, so reordering TraderKind
        // constants changes what a sent value means.
        buf.m_130130_(msg.kind.ordinal());
        int n = msg.offers.size();
        // The count goes first so decode knows how many pairs follow; two offers are written as
        // count, stack, price, stack, price.
        buf.m_130130_(n);
        for (EtherTraderMenu.Offer o : msg.offers) {
            buf.m_130055_(o.stack());
            buf.m_130130_(o.price());
        }
        // Favor comes last; FavorState.read must consume exactly what write emits.
        msg.favor.write(buf);
    }

    public static TraderOffersS2CPacket decode(FriendlyByteBuf buf) {
        int entityId = buf.m_130242_();
        TraderKind kind = TraderKind.fromOrdinal(buf.m_130242_());
        int n = buf.m_130242_();
        List<EtherTraderMenu.Offer> offers = new ArrayList<>();
        // A count of zero yields an empty offer list.
        for (int i = 0; i < n; i++) {
            ItemStack st = buf.m_130267_();
            int price = buf.m_130242_();
            offers.add(new EtherTraderMenu.Offer(st, price));
        }
        FavorState favor = FavorState.read(buf);
        return new TraderOffersS2CPacket(entityId, kind, offers, favor);
    }

    public static void handle(TraderOffersS2CPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // DistExecutor keeps the client-only handler from being invoked on a dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientPacketHandlers.handleTraderOffers(
                        msg.entityId, msg.kind, msg.offers, msg.favor)));
        // The packet is marked handled at once, before the queued work runs.
        ctx.setPacketHandled(true);
    }
}

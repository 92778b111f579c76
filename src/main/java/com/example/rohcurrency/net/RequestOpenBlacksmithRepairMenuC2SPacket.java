/*
 * Handles a client's request to open the blacksmith repair screen for one entity id. The server
 * checks the sender, the entity type, the distance and the trader kind, and stops silently at the
 * first check that fails. The discount percent is computed once from the player's favor volume. It
 * is used for the server-side menu and also written into the open-screen buffer, so both sides
 * build the menu from the same trader id and percent.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.menu.BlacksmithRepairMenu;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public final class RequestOpenBlacksmithRepairMenuC2SPacket {
    private final int entityId;

    public RequestOpenBlacksmithRepairMenuC2SPacket(int entityId) {
        this.entityId = entityId;
    }

    public static void encode(RequestOpenBlacksmithRepairMenuC2SPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
    }

    public static RequestOpenBlacksmithRepairMenuC2SPacket decode(FriendlyByteBuf buf) {
        return new RequestOpenBlacksmithRepairMenuC2SPacket(buf.readInt());
    }

    public static void handle(RequestOpenBlacksmithRepairMenuC2SPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        ServerPlayer sp = ctx.getSender();
        // The null sender is checked before queuing work, and the packet is still marked handled
        // on that path.
        if (sp == null) { ctx.setPacketHandled(true); return; }

        ctx.enqueueWork(() -> {
            // The id is looked up in the sender's current level; an unknown id, or an entity that
            // is not a trader, ends the request.
            Entity e = sp.m_9236_().m_6815_(msg.entityId);
            if (!(e instanceof EtherTraderEntity trader)) return;

            // range
            if (sp.m_20280_(trader) > EtherTraderMenu.REACH_SQR) return;

            // só blacksmith abre esse menu
            if (trader.getTraderKind() != TraderKind.BLACKSMITH) return;

            int traderId = trader.m_19879_();
            // The discount depends on this player's favor volume with this trader, mapped first to
            // a level and then to a percent.
            int percent = TraderFavor.discountPercent(TraderFavor.levelFor(trader.getFavorVolume(sp.m_20148_())));

            trader.freezeForTradeUI();

            NetworkHooks.openScreen(sp,
                    new SimpleMenuProvider(
                            (windowId, inv, player) -> {
                                // The menu gets the captured plain int id and percent, not the
                                // trader object itself.
                                var menu = new BlacksmithRepairMenu(windowId, inv, traderId);
                                menu.setFavorPercent(percent);
                                return menu;
                            },
                            Component.m_237115_("screen.rohcurrency.blacksmith_repair")
                    ),
                    buf -> {
                        // The buffer is written as the trader id and then the percent; whatever
                        // reads it on the client must read in that same order.
                        buf.writeInt(traderId);
                        buf.m_130130_(percent);
                    }
            );
        });

        ctx.setPacketHandled(true);
    }
}

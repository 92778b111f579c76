package com.example.rohcurrency.net;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.favor.TraderFavor;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

/** Shared safety checks + favor award/sync used by trade packets. */
public final class TraderFavorUtil {
    private TraderFavorUtil() {}

    /**
     * Resolve the trader entity a packet refers to, and verify the player may act on
     * it: it still lives in their level, is alive and is within interaction range.
     * Returns null otherwise, so handlers bail early.
     */
    public static EtherTraderEntity resolveTrader(ServerPlayer sp, int entityId) {
        // Negative ids are rejected before any lookup.
        if (sp == null || entityId < 0) return null;
        Entity e = sp.m_9236_().m_6815_(entityId);
        if (!(e instanceof EtherTraderEntity trader) || !trader.m_6084_()) return null;
        if (sp.m_20280_(trader) > EtherTraderMenu.REACH_SQR) return null;
        return trader;
    }

    /** Add favor volume, announce a level-up if a tier is crossed, and push a sync.
     *  No-op when the player or trader is null. */
    public static void awardAndSync(ServerPlayer sp, EtherTraderEntity trader,
                                    List<EtherTraderMenu.Offer> offers, long volume) {
        if (sp == null || trader == null) return;

        // The level is taken before adding volume, so leveledUp reflects only this award.
        int before = TraderFavor.levelFor(trader.getFavorVolume(sp.m_20148_()));
        trader.addFavorVolume(sp.m_20148_(), volume);
        FavorState favor = trader.favorFor(sp.m_20148_(), offers);
        // Strictly greater. Crossing several tiers at once still gives a single announcement,
        // showing the new level.
        boolean leveledUp = favor.level() > before;

        // keep any open menu in sync
        if (sp.f_36096_ instanceof EtherTraderMenu menu
                && menu.getTraderEntityId() == trader.m_19879_()) {
            menu.setFavor(favor);
        }

        ModNetwork.sendToPlayer(sp, new FavorSyncS2CPacket(trader.m_19879_(), favor, leveledUp));
        if (leveledUp) announceLevelUp(sp, trader, favor);
    }

    private static void announceLevelUp(ServerPlayer sp, EtherTraderEntity trader, FavorState favor) {
        sp.m_213846_(Component.m_237110_(
                "chat.rohcurrency.favor.level_up", trader.m_5446_(), favor.level()).m_130940_(ChatFormatting.GOLD));
        // At or above MAX_LEVEL the message names no count. Below it, the message names how many
        // offers are discounted.
        Component perk = favor.level() >= TraderFavor.MAX_LEVEL
                ? Component.m_237110_("chat.rohcurrency.favor.perk_all", favor.percent())
                : Component.m_237110_("chat.rohcurrency.favor.perk_some", favor.discountedCount(), favor.percent());
        sp.m_213846_(perk.m_6881_().m_130940_(ChatFormatting.YELLOW));
        sp.m_9236_().m_5594_(null, trader.m_20183_(), SoundEvents.f_12275_,
                SoundSource.NEUTRAL, 0.7F, 1.4F);
    }
}

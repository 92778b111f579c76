/*
 * When a player hurts an EtherTraderEntity on the server, it lowers that player's favor with the
 * trader and calls iron golems near the trader onto the attacker. Favor is reduced only for a
 * ServerPlayer who already has a positive favor volume. After any favor change, every golem found
 * near the trader gets the attacker as its target.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.world.entity.EtherTraderEntity;
import com.example.rohcurrency.world.favor.TraderFavor;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Jika trader Ether diserang pemain, iron golem di sekitar menyerang
 * si penyerang (target + fokus ketat) - mirip NPC tanpa AI kustom full.
 */
@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TraderGolemDefenseHandler {

    private static final double GOLEM_ALERT_RANGE = 28.0D;
    /** true = golem buatan pemain juga ikut menyerang. */
    private static final boolean INCLUDE_PLAYER_CREATED_GOLEMS = true;

    @SubscribeEvent
    public static void onTraderHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof EtherTraderEntity trader)) return;
        // This returns when the level's f_46443_ flag is true, so the ServerLevel cast further
        // down is reached only after this check.
        if (trader.m_9236_().f_46443_) return;

        DamageSource src = event.getSource();
        // Damage whose source entity is not a Player is ignored entirely, so no golems react to
        // it.
        if (!(src.m_7639_() instanceof LivingEntity attacker)) return;
        if (!(attacker instanceof Player player)) return;
        if (player instanceof ServerPlayer sp) {
            long before = trader.getFavorVolume(sp.m_20148_());
            // A player with zero favor loses nothing and gets no message, but golems are still
            // alerted.
            if (before > 0L) {
                int lvBefore = TraderFavor.levelFor(before);
                long after = trader.reduceFavor(sp.m_20148_(), TraderFavor.ATTACK_PENALTY);
                int lvAfter = TraderFavor.levelFor(after);
                sp.m_5661_(Component.m_237110_("chat.rohcurrency.favor.angered", trader.m_5446_())
                        .m_130940_(ChatFormatting.RED), true);
                // The level-down chat message is sent only when the reduction makes levelFor drop.
                // A reduction that stays within one level gets only the red message above.
                if (lvAfter < lvBefore) {
                    sp.m_213846_(Component.m_237110_("chat.rohcurrency.favor.level_down", trader.m_5446_(), lvAfter)
                            .m_130940_(ChatFormatting.RED));
                }
            }
        }
        ServerLevel level = (ServerLevel) trader.m_9236_();
        // The search box is the trader's own box passed through m_82400_ with the 28.0 range.
        AABB box = trader.m_20191_().m_82400_(GOLEM_ALERT_RANGE);

        // The filter keeps only golems for which m_6084_() returns true.
        List<IronGolem> golems = level.m_6443_(IronGolem.class, box, g -> {
            if (!g.m_6084_()) return false;
            return true;
        });

        // No other check applies here, so each listed golem targets the attacker whatever its
        // origin.
        for (IronGolem golem : golems) {
            golem.m_6710_(attacker);
            golem.m_21561_(true);
        }
    }
}

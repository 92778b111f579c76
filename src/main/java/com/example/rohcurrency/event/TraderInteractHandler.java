/*
 * Turns a server-side interaction with an EtherTraderEntity into a dialogue. The normal
 * interaction is cancelled with a SUCCESS result, the trader is turned toward the player, and a
 * packet carrying the trader's entity id and kind is sent to that player.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.net.ModNetwork;
import com.example.rohcurrency.net.OpenTraderDialogueS2CPacket;
import com.example.rohcurrency.world.entity.EtherTraderEntity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TraderInteractHandler {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        // Client-side events, other targets and players that aren't ServerPlayer pass through to
        // normal handling.
        if (event.getSide().isClient()) return;
        if (!(event.getTarget() instanceof EtherTraderEntity trader)) return;
        if (!(event.getEntity() instanceof ServerPlayer sp)) return;

        // Cancelling with SUCCESS marks the interaction as handled, so the normal entity
        // interaction does not run.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);

        Vec3 eyePos = sp.m_146892_();
        trader.m_7618_(EntityAnchorArgument.Anchor.EYES, eyePos);
        trader.m_21563_().m_24950_(eyePos.f_82479_, eyePos.f_82480_, eyePos.f_82481_, 30.0F, 30.0F);

        double dx = sp.m_20185_() - trader.m_20185_();
        double dz = sp.m_20189_() - trader.m_20189_();
        // atan2 gives the angle of the trader-to-player vector in degrees, then 90 is subtracted.
        // For example, dx 0 and dz 5 give 90 - 90 = 0, and dx 5 and dz 0 give -90.
        float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
        // The same yaw is passed to all three setters.
        trader.m_146922_(yaw);
        trader.m_5616_(yaw);
        trader.m_5618_(yaw);

        // The dialogue packet is sent only after the trader's rotation has been set.
        ModNetwork.sendToPlayer(sp, new OpenTraderDialogueS2CPacket(trader.m_19879_(), trader.getTraderKind()));
    }
}

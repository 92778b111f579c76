/*
 * Keeps an Ether wallet attached to each player, carries its amount across player cloning and
 * pushes the value to the client at set moments. onAttachCaps adds an EtherWalletProvider under
 * KEY to each Player entity, onClone copies the old player's amount into the new one, and the
 * login, respawn and dimension-change handlers call EtherWalletUtil.syncToClient for server-side
 * players.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModCapabilities;
import com.example.rohcurrency.net.EtherWalletUtil;
import com.example.rohcurrency.world.ether.EtherWalletProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency")
public final class EtherPlayerEvents {
    private static final ResourceLocation KEY = ResourceLocation.fromNamespaceAndPath("rohcurrency", "ether_wallet");

    @SubscribeEvent
    public static void onAttachCaps(AttachCapabilitiesEvent<Entity> e) {
        if (!(e.getObject() instanceof Player)) return;
        e.addCapability(KEY, new EtherWalletProvider());
    }

    @SubscribeEvent
    public static void onClone(PlayerEvent.Clone e) {
        // The original player's capabilities are revived so the ETHER_WALLET lookup on the old
        // entity can return a value; they are invalidated again once the amount has been copied
        // into the new player's wallet.
        e.getOriginal().reviveCaps();

        e.getOriginal().getCapability(ModCapabilities.ETHER_WALLET).ifPresent(oldCap -> {
            e.getEntity().getCapability(ModCapabilities.ETHER_WALLET)
                    .ifPresent(newCap -> newCap.set(oldCap.get()));
        });

        e.getOriginal().invalidateCaps();
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp) EtherWalletUtil.syncToClient(sp);
    }

    @SubscribeEvent
    public static void onRespawn(PlayerEvent.PlayerRespawnEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp) EtherWalletUtil.syncToClient(sp);
    }

    @SubscribeEvent
    public static void onDimChange(PlayerEvent.PlayerChangedDimensionEvent e) {
        if (e.getEntity() instanceof ServerPlayer sp) EtherWalletUtil.syncToClient(sp);
    }
}

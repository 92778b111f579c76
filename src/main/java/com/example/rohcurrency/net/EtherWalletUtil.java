/*
 * Server-side helpers that read and change a player's ether wallet capability and push the result
 * to that player. set, add and successful trySpend each end in syncToClient, so the client's copy
 * follows every change made through these methods.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.init.ModCapabilities;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

public final class EtherWalletUtil {
    private EtherWalletUtil() {}

    /**
     * A player with no wallet capability reads as 0 rather than failing.
     */
    public static long get(ServerPlayer p) {
        return p.getCapability(ModCapabilities.ETHER_WALLET)
                .map(w -> w.get())
                .orElse(0L);
    }

    public static void set(ServerPlayer p, long value) {
        p.getCapability(ModCapabilities.ETHER_WALLET).ifPresent(w -> w.set(value));
        syncToClient(p);
    }

    public static void add(ServerPlayer p, long delta) {
        p.getCapability(ModCapabilities.ETHER_WALLET).ifPresent(w -> w.add(delta));
        syncToClient(p);
    }

    /**
     * With no wallet capability the result is false, and no sync is sent. A sync follows only a
     * successful spend, because a refused spend leaves the balance unchanged.
     */
    public static boolean trySpend(ServerPlayer p, long amount) {
        boolean ok = p.getCapability(ModCapabilities.ETHER_WALLET)
                .map(w -> w.trySpend(amount))
                .orElse(false);
        if (ok) syncToClient(p);
        return ok;
    }

    /**
     * The balance is read back after the change, so the packet carries the wallet's own resulting
     * value; it sends 0 when the capability is absent.
     */
    public static void syncToClient(ServerPlayer p) {
        long ether = p.getCapability(ModCapabilities.ETHER_WALLET)
                .map(w -> w.get())
                .orElse(0L);

        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> p),
                new EtherSyncS2CPacket(ether)
        );
    }
}

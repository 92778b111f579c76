/*
 * Carries one long wallet balance from server to client. The server sends it through
 * EtherWalletUtil.syncToClient, and the client stores it in ClientEtherData.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.client.ClientEtherData;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public final class EtherSyncS2CPacket {
    public final long ether;

    public EtherSyncS2CPacket(long ether) {
        this.ether = ether;
    }

    public static void encode(EtherSyncS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeLong(msg.ether);
    }

    public static EtherSyncS2CPacket decode(FriendlyByteBuf buf) {
        return new EtherSyncS2CPacket(buf.readLong());
    }

    /**
     * The store is deferred to the main thread rather than done on the network thread.
     */
    public static void handle(EtherSyncS2CPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ClientEtherData.set(msg.ether));
        ctx.get().setPacketHandled(true);
    }
}

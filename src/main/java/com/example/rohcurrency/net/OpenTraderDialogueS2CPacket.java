/*
 * Tells one client to open the dialogue for a trader entity of a given TraderKind. The packet is
 * written as an int id followed by the enum. The client handler runs on the main thread and only
 * on the client dist.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.client.ClientPacketHandlers;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class OpenTraderDialogueS2CPacket {
    private final int entityId;
    private final TraderKind kind;

    public OpenTraderDialogueS2CPacket(int entityId, TraderKind kind) {
        this.entityId = entityId;
        this.kind = kind;
    }

    public static void encode(OpenTraderDialogueS2CPacket msg, FriendlyByteBuf buf) {
        buf.writeInt(msg.entityId);
        // The enum is encoded through the buffer's enum helper, and decode reads it back with
        // TraderKind.class.
        buf.m_130068_(msg.kind);
    }

    public static OpenTraderDialogueS2CPacket decode(FriendlyByteBuf buf) {
        int id = buf.readInt();
        TraderKind kind = buf.m_130066_(TraderKind.class);
        return new OpenTraderDialogueS2CPacket(id, kind);
    }

    public static void handle(OpenTraderDialogueS2CPacket msg, Supplier<NetworkEvent.Context> sup) {
        NetworkEvent.Context ctx = sup.get();
        // The double lambda defers touching ClientPacketHandlers until the client dist is
        // confirmed.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () ->
                () -> ClientPacketHandlers.handleOpenTraderDialogue(msg.entityId, msg.kind)
        ));
        ctx.setPacketHandled(true);
    }
}

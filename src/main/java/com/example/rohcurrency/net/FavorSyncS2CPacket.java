/*
 * Packet for one trader entity: its id, a FavorState and a level-up flag. It is built on the
 * server, written field by field, and read on the client in the same order. The handler passes the
 * values to ClientPacketHandlers on the main thread.
 */
package com.example.rohcurrency.net;

import com.example.rohcurrency.client.ClientPacketHandlers;
import com.example.rohcurrency.world.favor.FavorState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/** Server -> client: atualiza o nível/desconto do trader aberto. */
public final class FavorSyncS2CPacket {
    private final int entityId;
    private final FavorState favor;
    private final boolean leveledUp;

    public FavorSyncS2CPacket(int entityId, FavorState favor, boolean leveledUp) {
        this.entityId = entityId;
        // A null favor becomes FavorState.NONE, so encode can always call write on it.
        this.favor = favor != null ? favor : FavorState.NONE;
        this.leveledUp = leveledUp;
    }

    /**
     * The order is id, flag, favor state; decode must read in exactly this order or the fields
     * shift.
     */
    public static void encode(FavorSyncS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.entityId);
        buf.writeBoolean(msg.leveledUp);
        msg.favor.write(buf);
    }

    public static FavorSyncS2CPacket decode(FriendlyByteBuf buf) {
        int entityId = buf.m_130242_();
        boolean leveledUp = buf.readBoolean();
        FavorState favor = FavorState.read(buf);
        return new FavorSyncS2CPacket(entityId, favor, leveledUp);
    }

    public static void handle(FavorSyncS2CPacket msg, Supplier<NetworkEvent.Context> ctxSup) {
        NetworkEvent.Context ctx = ctxSup.get();
        // DistExecutor keeps the client-only handler class from loading when this runs on a
        // dedicated server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ClientPacketHandlers.handleFavorSync(msg.entityId, msg.favor, msg.leveledUp)));
        ctx.setPacketHandled(true);
    }
}

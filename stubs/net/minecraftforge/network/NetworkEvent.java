// Stand-in for Forge's net.minecraftforge.network.NetworkEvent (not the real class): its Context tells a packet handler the direction and sender.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

import javax.annotation.Nullable;
import java.util.concurrent.CompletableFuture;

public class NetworkEvent extends Event {
    public static class Context {
        private final NetworkDirection direction;
        @Nullable private final ServerPlayer sender;

        public Context(NetworkDirection direction, @Nullable ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() { return direction; }

        @Nullable public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean handled) {}

        /**
         * The work runs at once on the calling thread, whereas Forge hands it to the receiving
         * side's main thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}

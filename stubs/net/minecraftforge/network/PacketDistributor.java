// Stand-in for Forge's net.minecraftforge.network.PacketDistributor (not the real class): picks the players a server-to-client packet goes to.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER =
            new PacketDistributor<>(s -> () -> List.of(s.get()), NetworkDirection.PLAY_TO_CLIENT);

    private final Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets;
    private final NetworkDirection direction;

    private PacketDistributor(Function<Supplier<T>, Supplier<List<ServerPlayer>>> targets, NetworkDirection direction) {
        this.targets = targets;
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input) { return new PacketTarget(targets.apply(input), direction); }

    /**
     * Unlike Forge's PacketTarget, which sends packets itself, this one only yields the target
     * players and direction.
     */
    public static class PacketTarget {
        private final Supplier<List<ServerPlayer>> players;
        private final NetworkDirection direction;

        PacketTarget(Supplier<List<ServerPlayer>> players, NetworkDirection direction) {
            this.players = players;
            this.direction = direction;
        }

        public NetworkDirection getDirection() { return direction; }

        public List<ServerPlayer> players() { return players.get(); }
    }
}

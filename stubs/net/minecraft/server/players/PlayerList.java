// Stand-in for Minecraft's net.minecraft.server.players.PlayerList (not the real class): the logged-in players, by name and UUID.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /**
     * The server argument is not kept in this stub, unlike Minecraft's PlayerList, which holds on
     * to its server.
     */
    public PlayerList(MinecraftServer server) {}

    public List<ServerPlayer> m_11314_() { return players; }
    public List<ServerPlayer> getPlayers() { return m_11314_(); }

    @Nullable public ServerPlayer getPlayerByName(String name) { return m_11255_(name); }

    @Nullable
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    @Nullable public ServerPlayer getPlayer(UUID uuid) { return m_11259_(uuid); }

    @Nullable
    public ServerPlayer m_11259_(UUID uuid) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(uuid)) return p;
        return null;
    }

    public void add(ServerPlayer player) {
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).m_20148_().equals(player.m_20148_())) {
                players.set(i, player);
                return;
            }
        }
        players.add(player);
    }

    public void remove(ServerPlayer player) { players.remove(player); }
}

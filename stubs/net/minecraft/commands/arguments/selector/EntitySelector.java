// Stand-in for Minecraft's net.minecraft.commands.arguments.selector.EntitySelector (not the real class): a parsed @s/@p/@a/@r/@e selector or player name, resolved to players.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class EntitySelector {
    private final char type;
    @Nullable private final String playerName;
    @Nullable private final UUID entityUUID;

    public EntitySelector(char type, @Nullable String playerName, @Nullable UUID entityUUID) {
        this.type = type;
        this.playerName = playerName;
        this.entityUUID = entityUUID;
    }

    public int getMaxResults() {
        return (type == 'a' || type == 'e') ? Integer.MAX_VALUE : 1;
    }

    public boolean includesEntities() { return type == 'e' || type == 's' || (type == 0 && entityUUID != null); }

    public boolean isSelfSelector() { return type == 's'; }

    /**
     * No permission check: the game refuses @ selectors for a source below permission level 2,
     * while this resolves them for any source.
     */
    public List<ServerPlayer> findPlayers(CommandSourceStack source) {
        List<ServerPlayer> all = new ArrayList<>(source.getServer().getPlayerList().getPlayers());
        switch (type) {
            case 0 -> {
                for (ServerPlayer p : all) {
                    if (entityUUID != null ? p.m_20148_().equals(entityUUID)
                            : p.m_36316_().getName().equalsIgnoreCase(playerName)) {
                        return List.of(p);
                    }
                }
                return List.of();
            }
            case 's' -> {
                return source.getEntity() instanceof ServerPlayer p ? List.of(p) : List.of();
            }
            case 'p' -> {
                List<ServerPlayer> here = sameLevelByDistance(source, all);
                return here.isEmpty() ? List.of() : List.of(here.get(0));
            }
            case 'r' -> {
                if (all.isEmpty()) return List.of();
                Collections.shuffle(all);
                return List.of(all.get(0));
            }
            default -> {
                return all;
            }
        }
    }

    private static List<ServerPlayer> sameLevelByDistance(CommandSourceStack source, List<ServerPlayer> all) {
        Vec3 at = source.m_81371_();
        List<ServerPlayer> here = new ArrayList<>();
        for (ServerPlayer p : all) if (p.m_9236_() == source.m_81372_()) here.add(p);
        here.sort(Comparator.comparingDouble(p -> {
            Vec3 pos = p.position();
            double dx = pos.f_82479_ - at.f_82479_, dy = pos.f_82480_ - at.f_82480_, dz = pos.f_82481_ - at.f_82481_;
            return dx * dx + dy * dy + dz * dz;
        }));
        return here;
    }

    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        List<ServerPlayer> list = findPlayers(source);
        if (list.size() != 1) throw EntityArgument.NO_PLAYERS_FOUND.create();
        return list.get(0);
    }
}

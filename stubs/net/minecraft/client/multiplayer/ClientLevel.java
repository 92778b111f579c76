// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel (not the real class): the client's view of a level; its entities and time are read from the server's level of the same dimension.
package net.minecraft.client.multiplayer;

import javax.annotation.Nullable;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    @Nullable
    private ServerLevel serverLevel() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.getLevel(m_46472_());
    }

    @Override
    public Iterable<Entity> getAllEntities() {
        ServerLevel level = serverLevel();
        // With no running server this gives no entities, unlike Minecraft, which keeps its own
        // packet-fed storage.
        return level == null ? List.of() : level.getAllEntities();
    }

    @Override
    @Nullable
    public Entity m_6815_(int id) {
        ServerLevel level = serverLevel();
        return level == null ? null : level.m_6815_(id);
    }

    @Override
    public long m_46467_() {
        ServerLevel level = serverLevel();
        return level == null ? gameTime : level.m_46467_();
    }
}

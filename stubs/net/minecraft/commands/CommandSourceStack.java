// Stand-in for Minecraft's net.minecraft.commands.CommandSourceStack (not the real class): who runs a command (player or server), with permission level, place and feedback printed as [command] lines.
package net.minecraft.commands;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack implements SharedSuggestionProvider {
    public static final SimpleCommandExceptionType ERROR_NOT_PLAYER =
            new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here"));

    private final MinecraftServer server;
    private final ServerLevel level;
    private final Vec3 position;
    @Nullable private final Entity entity;
    private final int permissionLevel;

    /**
     * textName is dropped here, where the game keeps it as the source's name.
     */
    public CommandSourceStack(MinecraftServer server, ServerLevel level, Vec3 position, @Nullable Entity entity,
                              int permissionLevel, String textName) {
        this.server = server;
        this.level = level;
        this.position = position;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public static CommandSourceStack forPlayer(ServerPlayer player) {
        return forPlayer(player, player.getPermissionLevel());
    }

    public static CommandSourceStack forPlayer(ServerPlayer player, int permissionLevel) {
        return new CommandSourceStack(player.m_20194_(), (ServerLevel) player.m_9236_(), player.position(), player,
                permissionLevel, player.m_36316_().getName());
    }

    @Override public boolean m_6761_(int level) { return permissionLevel >= level; }

    @Nullable public Entity getEntity() { return entity; }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw ERROR_NOT_PLAYER.create();
    }

    public ServerLevel m_81372_() { return level; }

    public Vec3 m_81371_() { return position; }

    public MinecraftServer getServer() { return server; }

    /**
     * Prints the message and ignores broadcastToAdmins, where the game also relays it to
     * operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToAdmins) {
        System.out.println("[command] " + message.get().getString());
    }

    public void m_81352_(Component message) {
        System.out.println("[command] " + message.getString());
    }

}

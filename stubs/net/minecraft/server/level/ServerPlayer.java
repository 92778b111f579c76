// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer (not the real class): the server's player (no connection): permission level, chat/action-bar lines and sounds printed, container ids, closing menus.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    @Nullable public static Consumer<ServerPlayer> menuClosedByServer;

    public final MinecraftServer server;
    private int permissionLevel;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, level.getSharedSpawnPos(), 0.0F, profile);
        this.server = server;
    }

    @Override public MinecraftServer m_20194_() { return server; }

    public void setPermissionLevel(int level) { this.permissionLevel = level; }
    public int getPermissionLevel() { return permissionLevel; }

    @Override public void m_213846_(Component message) { System.out.println("[chat] " + message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        // Prints to standard output, while the real class sends the line to the player's client
        // over its connection.
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }

    public int nextContainerCounter() {
        containerCounter = containerCounter % 100 + 1;
        return containerCounter;
    }

    @Override
    public void closeContainer() {
        f_36096_.m_6877_(this);
        super.closeContainer();
    }

    public void closeContainerFromServer() {
        if (f_36096_ == f_36095_) return;
        closeContainer();
        if (menuClosedByServer != null) menuClosedByServer.accept(this);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this)) closeContainerFromServer();
        f_36096_.m_38946_();
    }
}

// Stand-in for Forge's net.minecraftforge.server.ServerLifecycleHooks (not the real class): holds the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

import javax.annotation.Nullable;

public final class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    private ServerLifecycleHooks() {}

    @Nullable
    public static MinecraftServer getCurrentServer() { return currentServer; }

    /**
     * Forge has no such public setter.
     */
    public static void setCurrentServer(@Nullable MinecraftServer server) { currentServer = server; }
}

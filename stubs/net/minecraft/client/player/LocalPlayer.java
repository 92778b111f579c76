// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer (not the real class): the client's own player object, with its own inventory and open menu; closing a container closes the server's too.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.server.ServerLifecycleHooks;

public class LocalPlayer extends Player {
    private final Minecraft minecraft;

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
        super(level, BlockPos.ZERO, 0.0F, profile);
        this.minecraft = minecraft;
    }

    public ServerPlayer serverPlayer() {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        return server == null ? null : server.getPlayerList().getPlayer(m_20148_());
    }

    @Override
    public void closeContainer() {
        ServerPlayer sp = serverPlayer();
        // The game sends a close packet instead; here the server player's menu is closed directly,
        // and only when it is not the inventory menu and its id matches.
        if (sp != null && sp.f_36096_ != sp.f_36095_ && sp.f_36096_.f_38840_ == f_36096_.f_38840_) sp.closeContainer();
        clientSideCloseContainer();
    }

    public void clientSideCloseContainer() {
        super.closeContainer();
        minecraft.m_91152_(null);
    }

    @Override
    public void m_213846_(Component message) { System.out.println("[chat] " + message.getString()); }

    @Override
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }
}

// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode (not the real class): sends the client's container clicks and menu buttons straight to the server player's open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    private ServerPlayer serverPlayer() {
        return minecraft.f_91074_ == null ? null : minecraft.f_91074_.serverPlayer();
    }

    private AbstractContainerMenu serverMenu(ServerPlayer sp, int containerId) {
        if (sp == null) return null;
        AbstractContainerMenu menu = sp.f_36096_;
        return menu != null && menu.f_38840_ == containerId ? menu : null;
    }

    /**
     * Runs the click on the server player's menu with that id and ignores player, while the game
     * applies it to the client menu and sends a packet.
     */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
        ServerPlayer sp = serverPlayer();
        AbstractContainerMenu menu = serverMenu(sp, containerId);
        if (menu == null) return;
        menu.m_150399_(slotId, button, type, sp);
        menu.m_38946_();
    }

    public void m_105208_(int containerId, int buttonId) {
        ServerPlayer sp = serverPlayer();
        AbstractContainerMenu menu = serverMenu(sp, containerId);
        if (menu == null) return;
        if (menu.m_6875_(sp) && menu.m_6366_(sp, buttonId)) menu.m_38946_();
    }
}

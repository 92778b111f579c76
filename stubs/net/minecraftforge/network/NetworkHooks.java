// Stand-in for Forge's net.minecraftforge.network.NetworkHooks (not the real class): opens a container menu on the server and, through the loopback, its client menu (built from the opening data) and screen.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class NetworkHooks {
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        if (player.m_9236_().f_46443_) return;
        if (player.f_36096_ != player.f_36095_) player.closeContainer();
        int windowId = player.nextContainerCounter();

        ByteBuf raw = Unpooled.buffer();
        extraDataWriter.accept(new FriendlyByteBuf(raw));
        if (raw.readableBytes() > 32600)
            throw new IllegalArgumentException("Invalid PacketBuffer for openGui, found " + raw.readableBytes() + " bytes");

        AbstractContainerMenu menu = provider.createMenu(windowId, player.m_150109_(), player);
        if (menu == null) return;
        MenuType<?> type = menu.getType();
        Component title = provider.m_5446_();

        AbstractContainerMenu clientMenu = null;
        Minecraft mc = Minecraft.m_91087_();
        Player local = mc == null ? null : mc.f_91074_;
        // Only the local player gets a client menu and screen; Forge sends an open-screen packet
        // to any player.
        if (local != null && local.m_20148_().equals(player.m_20148_())) {
            FriendlyByteBuf received = new FriendlyByteBuf(raw.copy());
            clientMenu = type.create(windowId, local.m_150109_(), received);
            local.f_36096_ = clientMenu;
            MenuScreens.create(type, mc, windowId, title);
        }

        player.f_36096_ = menu;
        // Only the loopback synchronizer is attached; Forge also calls the player's menu setup and
        // posts a container-open event.
        menu.m_150416_(new Loopback(clientMenu));
    }

    private record Loopback(AbstractContainerMenu client) implements ContainerSynchronizer {
        private boolean open() {
            if (client == null) return false;
            Minecraft mc = Minecraft.m_91087_();
            return mc != null && mc.f_91074_ != null && mc.f_91074_.f_36096_ == client;
        }

        @Override
        public void sendInitialData(AbstractContainerMenu menu, List<ItemStack> items, ItemStack carried, int[] data) {
            if (!open()) return;
            List<ItemStack> copies = new ArrayList<>();
            for (ItemStack st : items) copies.add(st.copy());
            client.m_182410_(menu.getStateId(), copies, carried.copy());
        }

        @Override
        public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
            if (open()) client.m_182406_(slot, menu.getStateId(), stack.copy());
        }

        @Override
        public void sendCarriedChange(AbstractContainerMenu menu, ItemStack stack) {
            if (open()) client.m_142503_(stack.copy());
        }
    }
}

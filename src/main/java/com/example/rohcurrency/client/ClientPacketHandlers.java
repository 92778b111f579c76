/*
 * Client-side handlers for trader packets. One replaces the current screen with the trader
 * dialogue, and the other two push offers and favor into whichever trader or repair menu the
 * player has open. Updates are applied only when that menu's trader entity id matches the id in
 * the packet, so data meant for a different trader is dropped.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.client.screen.EtherTraderScreen;
import com.example.rohcurrency.client.screen.TraderDialogueScreen;
import com.example.rohcurrency.world.favor.FavorState;
import com.example.rohcurrency.world.menu.BlacksmithRepairMenu;
import com.example.rohcurrency.world.menu.EtherTraderMenu;
import com.example.rohcurrency.world.trade.TraderKind;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public final class ClientPacketHandlers {
    private ClientPacketHandlers() {}

    public static void handleOpenTraderDialogue(int traderId, TraderKind kind) {
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(new TraderDialogueScreen(traderId, kind));
    }

    public static void handleTraderOffers(
            int traderId,
            TraderKind kind,
            List<EtherTraderMenu.Offer> offers,
            FavorState favor
    ) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (mc.f_91074_.f_36096_ instanceof EtherTraderMenu menu) {
            // Offers for a trader other than the one this menu was opened for are ignored, for
            // example after the player has switched to another trader.
            if (menu.getTraderEntityId() != traderId) return;
            menu.setKind(kind);
            menu.setOffers(offers);
            menu.setFavor(favor);
        }
    }

    public static void handleFavorSync(int traderId, FavorState favor, boolean leveledUp) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        if (mc.f_91074_.f_36096_ instanceof EtherTraderMenu menu
                && menu.getTraderEntityId() == traderId) {
            menu.setFavor(favor);
        } else if (mc.f_91074_.f_36096_ instanceof BlacksmithRepairMenu repairMenu
                && repairMenu.getTraderEntityId() == traderId) {
            // The repair menu stores only the favor percentage, not the whole FavorState.
            repairMenu.setFavorPercent(favor.percent());
        }

        // The level-up effect depends only on the current screen being an EtherTraderScreen, not
        // on which menu branch matched above.
        if (leveledUp && mc.f_91080_ instanceof EtherTraderScreen screen) {
            screen.playFavorLevelUp();
        }
    }
}

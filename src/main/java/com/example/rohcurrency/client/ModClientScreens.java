/*
 * Links each of the mod's two menu types to the client screen that shows it, during client setup.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.RohCurrencyMod;
import com.example.rohcurrency.client.screen.BlacksmithRepairScreen;
import com.example.rohcurrency.client.screen.EtherTraderScreen;
import com.example.rohcurrency.init.ModMenus;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Subscribed only on the client side, so a dedicated server never loads the screen classes.
 */
@Mod.EventBusSubscriber(modid = RohCurrencyMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModClientScreens {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent e) {
        // enqueueWork runs these registrations on the main thread, not the parallel setup thread.
        e.enqueueWork(() -> {
            // The lambda builds a fresh screen from the menu, inventory and title each time this
            // menu opens.
            MenuScreens.m_96206_(ModMenus.ETHER_TRADER_MENU.get(),
                    (menu, inv, title) -> new EtherTraderScreen(menu, inv, title));

            MenuScreens.m_96206_(ModMenus.BLACKSMITH_REPAIR_MENU.get(),
                    (menu, inv, title) -> new BlacksmithRepairScreen(menu, inv, title));
        });
    }
}

package com.example.rohcurrency.world.trade;

import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Hooks the trades datapack folder into the resource reload lifecycle (data/<ns>/trades/*.json).
 * Uses the *Forge* event bus — do NOT use mod bus here.
 */
@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModReloadListeners {
    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent e) {
        e.addListener(new TradeDataReloadListener());
    }
}

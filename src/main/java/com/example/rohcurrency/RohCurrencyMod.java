/*
 * Entry point that the mod loader constructs. It takes the mod event bus from the loading context
 * and hands it to the entity, item and menu registration helpers, then sets up networking and logs
 * one line once construction has finished.
 */
package com.example.rohcurrency;

import com.example.rohcurrency.init.ModEntities;
import com.example.rohcurrency.init.ModItems;
import com.example.rohcurrency.init.ModMenus;
import com.example.rohcurrency.net.ModNetwork;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(RohCurrencyMod.MODID)
public class RohCurrencyMod {
    public static final String MODID = "rohcurrency";
    public static final Logger LOGGER = LogUtils.getLogger();

    public RohCurrencyMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.register(modBus);
        ModItems.register(modBus);
        ModMenus.register(modBus);

        ModNetwork.register();

        LOGGER.info("ROH Currency loaded");
    }
}

/*
 * Registers the IEtherWallet capability type on the mod event bus, where RegisterCapabilitiesEvent
 * fires, so the wallet capability exists before anything attaches or queries it.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.world.ether.IEtherWallet;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModCapabilityEvents {

    @SubscribeEvent
    public static void onRegisterCaps(RegisterCapabilitiesEvent e) {
        e.register(IEtherWallet.class);
    }
}

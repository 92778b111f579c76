/*
 * Registers one renderer per trader entity type on the client mod bus. All six types share
 * EtherTraderRenderer, which chooses a texture from the entity's registered type.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.RohCurrencyMod;
import com.example.rohcurrency.client.render.EtherTraderRenderer;
import com.example.rohcurrency.init.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RohCurrencyMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModClientEvents {
    private ModClientEvents() {}

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers e) {
        // Every trader entity type needs its own registration here; a type left out of this list
        // would have no renderer assigned.
        e.registerEntityRenderer(ModEntities.ETHER_TRADER.get(), EtherTraderRenderer::new);
        e.registerEntityRenderer(ModEntities.BLACKSMITH_TRADER.get(), EtherTraderRenderer::new);
        e.registerEntityRenderer(ModEntities.CHEF_TRADER.get(), EtherTraderRenderer::new);
        e.registerEntityRenderer(ModEntities.ALCHEMIST_TRADER.get(), EtherTraderRenderer::new);
        e.registerEntityRenderer(ModEntities.HERBALIST_TRADER.get(), EtherTraderRenderer::new);

        // The spawn-egg trader also goes through the shared renderer, and its resolveKind check
        // maps this type to the spawn-egg texture.
        e.registerEntityRenderer(ModEntities.SPAWN_EGG_TRADER.get(), EtherTraderRenderer::new);
    }
}

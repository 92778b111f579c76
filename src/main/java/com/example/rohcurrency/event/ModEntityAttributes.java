/*
 * Registers attribute suppliers for six trader entity types when the attribute creation event
 * fires on the mod bus. It first builds one supplier from Villager.m_35503_() and puts it for
 * every type. If anything in that block throws, it instead builds a supplier from Mob.m_21552_()
 * and puts that for the same six types.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModEntities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModEntityAttributes {

    private ModEntityAttributes() {}

    @SubscribeEvent
    public static void onAttributes(EntityAttributeCreationEvent e) {
        // Catching Throwable sends any error, not only exceptions, to the fallback branch.
        try {
            // Pakai default villager kalau tersedia
            AttributeSupplier villagerLike = Villager.m_35503_().m_22265_();

            // All six types share the one supplier instance built above.
            e.put(ModEntities.ETHER_TRADER.get(), villagerLike);
            e.put(ModEntities.BLACKSMITH_TRADER.get(), villagerLike);
            e.put(ModEntities.CHEF_TRADER.get(), villagerLike);
            e.put(ModEntities.ALCHEMIST_TRADER.get(), villagerLike);
            e.put(ModEntities.HERBALIST_TRADER.get(), villagerLike);
            e.put(ModEntities.SPAWN_EGG_TRADER.get(), villagerLike);
        } catch (Throwable ignored) {
            // Fallback supplier aman (tidak tergantung method Villager.m_35503_)
            AttributeSupplier fallback =
                    Mob.m_21552_()
                            .m_22268_(Attributes.f_22276_, 100.0D)
                            .m_22268_(Attributes.f_22279_, 0.1D)
                            .m_22265_();

            // The fallback sets two attributes, to 100.0 and 0.1, on top of Mob's base builder and
            // is shared by all six types.
            e.put(ModEntities.ETHER_TRADER.get(), fallback);
            e.put(ModEntities.BLACKSMITH_TRADER.get(), fallback);
            e.put(ModEntities.CHEF_TRADER.get(), fallback);
            e.put(ModEntities.ALCHEMIST_TRADER.get(), fallback);
            e.put(ModEntities.HERBALIST_TRADER.get(), fallback);
            e.put(ModEntities.SPAWN_EGG_TRADER.get(), fallback);
        }
    }
}

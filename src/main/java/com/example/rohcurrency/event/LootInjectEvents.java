/*
 * Adds three extra loot pools to the vanilla simple dungeon chest table as it loads. Each pool has
 * its own random chance and yields one stack of a different ether denomination. Every other table
 * passes through unchanged.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.init.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "rohcurrency")
public class LootInjectEvents {
        /**
         * Full namespaced id that is compared against each loaded table's name; only the vanilla
         * dungeon chest matches.
         */
        private static final ResourceLocation SIMPLE_DUNGEON =
                new ResourceLocation("minecraft", "chests/simple_dungeon");

        @SubscribeEvent
        public static void onLootLoad(LootTableLoadEvent e) {
            // The early return keeps these pools out of every other loot table.
            if (!e.getName().equals(SIMPLE_DUNGEON)) return;

            // Common pool: a 0.35 chance check, then one ETHER_1 stack whose count is drawn
            // uniformly from 2 to 10, so roughly 35 in 100 dungeon chests hold 2 to 10 of them.
            e.getTable().addPool(
                    LootPool.m_79043_()
                            .name("rohcurrency_ether1")
                            .m_79080_(LootItemRandomChanceCondition.m_81927_(0.35f))
                            .m_79076_(LootItem.m_79579_(ModItems.ETHER_1.get())
                                    .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0f, 10.0f))))
                            .m_165133_(UniformGenerator.m_165780_(1.0f, 1.0f))
                            .m_79082_()
            );

            // Rare pool: a 0.04 chance of a single ETHER_100, about 1 chest in 25.
            e.getTable().addPool(
                    LootPool.m_79043_()
                            .name("rohcurrency_ether100")
                            .m_79080_(LootItemRandomChanceCondition.m_81927_(0.04f))
                            .m_79076_(LootItem.m_79579_(ModItems.ETHER_100.get()))
                            .m_165133_(UniformGenerator.m_165780_(1.0f, 1.0f))
                            .m_79082_()
            );

            // Rarest pool: a 0.005 chance of one ETHER_500, about 1 chest in 200; the uniform 1 to
            // 1 range always gives exactly 1.
            e.getTable().addPool(
                    LootPool.m_79043_()
                            .name("rohcurrency_ether500")
                            .m_79080_(LootItemRandomChanceCondition.m_81927_(0.005f))
                            .m_79076_(LootItem.m_79579_(ModItems.ETHER_500.get()))
                            .m_165133_(UniformGenerator.m_165780_(1.0f, 1.0f))
                            .m_79082_()
            );
        }
}

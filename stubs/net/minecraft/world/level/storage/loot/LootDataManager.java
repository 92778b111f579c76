// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootDataManager (not the real class): the server's loot tables (a plain vanilla minecraft:chests/simple_dungeon), each passed through LootTableLoadEvent when loaded.
package net.minecraft.world.level.storage.loot;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class LootDataManager {
    public static final ResourceLocation SIMPLE_DUNGEON = new ResourceLocation("minecraft", "chests/simple_dungeon");

    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();

    /**
     * Builds only the one hard-coded simple_dungeon table, unlike the real manager, which reads
     * every loot table from datapack JSON.
     */
    public void load(IEventBus bus) {
        tables.clear();
        Map<ResourceLocation, LootTable> raw = new LinkedHashMap<>();
        raw.put(SIMPLE_DUNGEON, simpleDungeon());
        for (Map.Entry<ResourceLocation, LootTable> e : raw.entrySet()) {
            LootTableLoadEvent event = new LootTableLoadEvent(e.getKey(), e.getValue());
            boolean canceled = bus.post(event);
            LootTable table = canceled || event.getTable() == null ? LootTable.EMPTY : event.getTable();
            table.freeze();
            tables.put(e.getKey(), table);
        }
    }

    public LootTable getLootTable(ResourceLocation id) { return tables.getOrDefault(id, LootTable.EMPTY); }

    private static LootPoolSingletonContainer.Builder<?> item(Item item, int weight) {
        return LootItem.m_79579_(item).setWeight(weight);
    }

    private static LootPoolSingletonContainer.Builder<?> item(Item item, int weight, float min, float max) {
        return LootItem.m_79579_(item).setWeight(weight).m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(min, max)));
    }

    private static LootTable simpleDungeon() {
        return LootTable.lootTable()
                .withPool(LootPool.m_79043_().name("main").m_165133_(UniformGenerator.m_165780_(1, 3))
                        .m_79076_(item(Items.f_42450_, 20))              // saddle
                        .m_79076_(item(Items.f_42436_, 15))              // golden apple
                        .m_79076_(item(Items.f_42437_, 2))               // enchanted golden apple
                        .m_79076_(item(Items.f_186363_, 2))              // music disc otherside
                        .m_79076_(item(Items.f_42752_, 15))              // music disc 13
                        .m_79076_(item(Items.f_42701_, 15))              // music disc cat
                        .m_79076_(item(Items.f_42656_, 20))              // name tag
                        .m_79076_(item(Items.f_42652_, 10))              // golden horse armor
                        .m_79076_(item(Items.f_42651_, 15))              // iron horse armor
                        .m_79076_(item(Items.f_42653_, 5)))              // diamond horse armor
                .withPool(LootPool.m_79043_().name("pool1").m_165133_(UniformGenerator.m_165780_(1, 4))
                        .m_79076_(item(Items.f_42416_, 10, 1, 4))        // iron ingot
                        .m_79076_(item(Items.f_42417_, 5, 1, 4))         // gold ingot
                        .m_79076_(item(Items.f_42406_, 20))              // bread
                        .m_79076_(item(Items.f_42405_, 20, 1, 4))        // wheat
                        .m_79076_(item(Items.f_42451_, 15, 1, 4))        // redstone
                        .m_79076_(item(Items.f_42413_, 15, 1, 4))        // coal
                        .m_79076_(item(Items.f_42578_, 10, 2, 4))        // melon seeds
                        .m_79076_(item(Items.f_42577_, 10, 2, 4))        // pumpkin seeds
                        .m_79076_(item(Items.f_42733_, 10, 2, 4)))       // beetroot seeds
                .withPool(LootPool.m_79043_().name("pool2").m_165133_(ConstantValue.exactly(3))
                        .m_79076_(item(Items.f_42500_, 10, 1, 8))        // bone
                        .m_79076_(item(Items.f_42403_, 10, 1, 8))        // gunpowder
                        .m_79076_(item(Items.f_42583_, 10, 1, 8))        // rotten flesh
                        .m_79076_(item(Items.f_42401_, 10, 1, 8)))       // string
                .build();
    }
}

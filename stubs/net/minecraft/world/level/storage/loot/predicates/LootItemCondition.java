// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.LootItemCondition (not the real class): a test a loot pool, entry or function must pass.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootPool (not the real class): a named pool rolled N times, each roll picking one entry by weight; conditions and functions apply.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final String name;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;

    LootPool(String name, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions,
             List<LootItemFunction> functions, NumberProvider rolls, NumberProvider bonusRolls) {
        this.name = name;
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    public String getName() { return name; }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolEntryContainer> usable = new ArrayList<>();
        int total = 0;
        for (LootPoolEntryContainer e : entries) {
            if (!e.canRun(context)) continue;
            // Weight is always taken with luck 0 here, unlike vanilla, which passes the context's
            // luck so that an entry's quality shifts its weight.
            int w = e.getWeight(0f);
            if (w > 0) {
                usable.add(e);
                total += w;
            }
        }
        if (usable.isEmpty()) return;
        if (usable.size() == 1) {
            usable.get(0).createItemStack(output, context);
            return;
        }
        int pick = context.getRandom().m_188503_(total);
        for (LootPoolEntryContainer e : usable) {
            pick -= e.getWeight(0f);
            if (pick < 0) {
                e.createItemStack(output, context);
                return;
            }
        }
    }

    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return;
        Consumer<ItemStack> out = stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, context);
            output.accept(stack);
        };
        // Bonus rolls are added as they are here, while vanilla multiplies them by the context's
        // luck and floors the result before adding.
        int n = rolls.getInt(context) + bonusRolls.getInt(context);
        for (int i = 0; i < n; i++) addRandomItem(out, context);
    }

    public static Builder m_79043_() { return new Builder(); }

    public static class Builder implements FunctionUserBuilder<Builder>, ConditionUserBuilder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.exactly(1f);
        private NumberProvider bonusRolls = ConstantValue.exactly(0f);
        private String name;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        @Override
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        public LootPool m_79082_() {
            if (rolls == null) throw new IllegalArgumentException("Rolls not set");
            return new LootPool(name, new ArrayList<>(entries), new ArrayList<>(conditions), new ArrayList<>(functions), rolls, bonusRolls);
        }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction (not the real class): sets (or adds to) a rolled stack's count.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;
    private final boolean add;

    SetItemCountFunction(List<LootItemCondition> predicates, NumberProvider value, boolean add) {
        super(predicates);
        this.value = value;
        this.add = add;
    }

    @Override
    protected ItemStack run(ItemStack stack, LootContext context) {
        int n = value.getInt(context);
        // The count is set without bounds here, while vanilla clamps it between 0 and the item's
        // max stack size.
        stack.m_41764_(add ? stack.m_41613_() + n : n);
        return stack;
    }

    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider value) { return setCount(value, false); }

    public static LootItemConditionalFunction.Builder<?> setCount(NumberProvider value, boolean add) {
        return new Simple(value, add);
    }

    private static final class Simple extends LootItemConditionalFunction.Builder<Simple> {
        private final NumberProvider value;
        private final boolean add;

        Simple(NumberProvider value, boolean add) {
            this.value = value;
            this.add = add;
        }

        @Override protected Simple getThis() { return this; }

        @Override public LootItemFunction build() { return new SetItemCountFunction(getConditions(), value, add); }
    }
}

// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.LootTable (not the real class): a list of pools rolled together; Forge lets LootTableLoadEvent add pools.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(new ArrayList<>());

    private final List<LootPool> pools;
    private boolean frozen;

    LootTable(List<LootPool> pools) { this.pools = pools; }

    public List<LootPool> getPools() { return pools; }

    public void addPool(LootPool pool) {
        checkFrozen();
        for (LootPool p : pools) {
            if (p.getName() != null && p.getName().equals(pool.getName())) {
                throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
            }
        }
        pools.add(pool);
    }

    public LootPool getPool(String name) {
        for (LootPool p : pools) if (name.equals(p.getName())) return p;
        return null;
    }

    public void freeze() { frozen = true; }

    private void checkFrozen() {
        if (frozen) throw new RuntimeException("Attempted to modify LootTable after being finalized!");
    }

    public List<ItemStack> getRandomItems(LootContext context) {
        List<ItemStack> out = new ArrayList<>();
        for (LootPool pool : pools) {
            pool.addRandomItems(stack -> {
                // Only empty stacks are dropped here, while vanilla also splits a stack larger
                // than its item's max stack size into several stacks.
                if (!stack.m_41619_()) out.add(stack);
            }, context);
        }
        return out;
    }

    public List<ItemStack> getRandomItems(RandomSource random) { return getRandomItems(new LootContext(random)); }

    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public LootTable build() { return new LootTable(new ArrayList<>(pools)); }
    }
}

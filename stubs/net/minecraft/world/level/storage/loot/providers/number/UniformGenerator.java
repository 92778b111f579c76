// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator (not the real class): a uniform random number between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.Mth;
import net.minecraft.world.level.storage.loot.LootContext;

public class UniformGenerator implements NumberProvider {
    private final float min;
    private final float max;

    UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }

    @Override
    public float getFloat(LootContext context) {
        return min + context.getRandom().m_188501_() * (max - min);
    }

    @Override
    public int getInt(LootContext context) {
        return Mth.m_216271_(context.getRandom(), Math.round(min), Math.round(max));
    }

    @Override public String toString() { return "uniform(" + min + ".." + max + ")"; }
}

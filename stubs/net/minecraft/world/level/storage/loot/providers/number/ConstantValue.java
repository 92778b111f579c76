// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.ConstantValue (not the real class): a fixed number.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public class ConstantValue implements NumberProvider {
    private final float value;

    ConstantValue(float value) { this.value = value; }

    public static ConstantValue exactly(float value) { return new ConstantValue(value); }

    @Override public float getFloat(LootContext context) { return value; }

    @Override public String toString() { return String.valueOf(value); }
}

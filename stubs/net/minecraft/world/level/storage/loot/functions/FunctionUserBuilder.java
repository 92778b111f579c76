// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder (not the real class): builders that take item functions.
package net.minecraft.world.level.storage.loot.functions;

public interface FunctionUserBuilder<T extends FunctionUserBuilder<T>> {
    T m_79078_(LootItemFunction.Builder function);
}

// Stand-in for Minecraft's net.minecraft.core.registries.BuiltInRegistries (not the real class): views of the same registries as ForgeRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

public final class BuiltInRegistries {
    private BuiltInRegistries() {}

    public static final DefaultedRegistry<Item> f_257033_ = (ForgeRegistry<Item>) ForgeRegistries.ITEMS;
    public static final DefaultedRegistry<Item> ITEM = f_257033_;
    public static final Registry<EntityType<?>> ENTITY_TYPE = (ForgeRegistry<EntityType<?>>) ForgeRegistries.ENTITY_TYPES;
    public static final Registry<MenuType<?>> MENU = (ForgeRegistry<MenuType<?>>) ForgeRegistries.MENU_TYPES;
}

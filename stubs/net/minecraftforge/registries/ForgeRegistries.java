// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries (not the real class): the registries the mod uses; vanilla entries register themselves from Items/EntityType/MenuType.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

import java.util.List;

public final class ForgeRegistries {
    private ForgeRegistries() {}

    public static final IForgeRegistry<Item> ITEMS =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "item"), new ResourceLocation("minecraft", "air"));
    /**
     * The default key is null, so unknown ids give null here, while the game's entity type
     * registry falls back to pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "entity_type"), null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES =
            new ForgeRegistry<>(new ResourceLocation("minecraft", "menu"), null);

    public static List<IForgeRegistry<?>> all() { return List.of(ITEMS, ENTITY_TYPES, MENU_TYPES); }

    static {
        for (String cls : new String[]{"net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType",
                "net.minecraft.world.inventory.MenuType"}) {
            try {
                Class.forName(cls, true, ForgeRegistries.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
            }
        }
    }
}

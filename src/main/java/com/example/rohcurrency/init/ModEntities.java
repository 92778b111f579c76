/*
 * Declares six entity types under the rohcurrency namespace and hands them to Forge through a
 * deferred register. Each entry's builder lambda runs only when the registry event fires, so the
 * RegistryObject fields hold no value until then. Every entry builds the same EtherTraderEntity
 * class with identical settings, so the types differ only by registry name. register must be given
 * the mod event bus during mod construction, before registries are frozen.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.entity.EtherTraderEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    private ModEntities() {}

    /**
     * Collects every entity type declared below; entries added after the register is attached to
     * the bus would miss the registry event.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "rohcurrency");

    /**
     * The builder receives the EtherTraderEntity constructor and the MISC category, then the
     * 0.6/1.8 and 8 settings. The final string is the full id, for example
     * "rohcurrency:ether_trader", and it must match the name passed to register. The five
     * declarations below repeat this shape with only the name changed.
     */
    public static final RegistryObject<EntityType<EtherTraderEntity>> ETHER_TRADER =
            ENTITIES.register("ether_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "ether_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> BLACKSMITH_TRADER =
            ENTITIES.register("blacksmith_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "blacksmith_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> CHEF_TRADER =
            ENTITIES.register("chef_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "chef_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> ALCHEMIST_TRADER =
            ENTITIES.register("alchemist_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "alchemist_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> HERBALIST_TRADER =
            ENTITIES.register("herbalist_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "herbalist_trader").toString())
            );

    public static final RegistryObject<EntityType<EtherTraderEntity>> SPAWN_EGG_TRADER =
            ENTITIES.register("spawn_egg_trader", () ->
                    EntityType.Builder.<EtherTraderEntity>m_20704_(EtherTraderEntity::new, MobCategory.MISC)
                            .m_20699_(0.6F, 1.8F)
                            .m_20702_(8)
                            .m_20712_(ResourceLocation.fromNamespaceAndPath("rohcurrency", "spawn_egg_trader").toString())
            );

    /**
     * Attaches the deferred register to the given bus so the suppliers above are run during
     * registration.
     */
    public static void register(IEventBus bus) {
        ENTITIES.register(bus);
    }
}

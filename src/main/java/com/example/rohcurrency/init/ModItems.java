/*
 * Registers three coin items, each an EtherCoinItem carrying a fixed long amount (1, 100 or 500)
 * and built with 64 in its properties. The items are created lazily when the register is attached
 * to the mod bus by register.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.ether.item.EtherCoinItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    private ModItems() {}

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "rohcurrency");

    /**
     * The long argument is the amount this coin carries, distinct from the 64 given to the
     * properties.
     */
    public static final RegistryObject<Item> ETHER_1 =
            ITEMS.register("ether_1", () -> new EtherCoinItem(new Item.Properties().m_41487_(64), 1L));

    public static final RegistryObject<Item> ETHER_100 =
            ITEMS.register("ether_100", () -> new EtherCoinItem(new Item.Properties().m_41487_(64), 100L));

    public static final RegistryObject<Item> ETHER_500 =
            ITEMS.register("ether_500", () -> new EtherCoinItem(new Item.Properties().m_41487_(64), 500L));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}

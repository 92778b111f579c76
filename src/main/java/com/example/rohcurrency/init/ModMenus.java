/*
 * Registers the two menu types used by the trader screens. IForgeMenuType.create builds types
 * whose client-side factory also gets the extra buffer the server sends when opening, so both menu
 * constructors take that buffer.
 */
package com.example.rohcurrency.init;

import com.example.rohcurrency.world.menu.BlacksmithRepairMenu;
import com.example.rohcurrency.world.menu.EtherTraderMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenus {
    private ModMenus() {}

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "rohcurrency");

    /**
     * The constructor reference must match the factory shape of window id, player inventory and
     * extra buffer.
     */
    public static final RegistryObject<MenuType<EtherTraderMenu>> ETHER_TRADER_MENU =
            MENUS.register("ether_trader_menu", () -> IForgeMenuType.create(EtherTraderMenu::new));

    public static final RegistryObject<MenuType<BlacksmithRepairMenu>> BLACKSMITH_REPAIR_MENU =
            MENUS.register("blacksmith_repair_menu", () -> IForgeMenuType.create(BlacksmithRepairMenu::new));

    public static void register(IEventBus bus) {
        MENUS.register(bus);
    }
}

// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens (not the real class): the screen factory registered for each menu type; opens the screen over the client player's open menu.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }

    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate registration for " + type);
    }

    public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft mc, int windowId, Component title) {
        // Unlike the game, which builds a fresh menu from the type and makes it the player's open
        // menu, this reuses the client player's open menu and opens nothing unless its id equals
        // windowId.
        AbstractContainerMenu menu = mc.f_91074_ == null ? null : mc.f_91074_.f_36096_;
        if (menu == null || menu.f_38840_ != windowId) {
            System.out.println("[log] no client menu with window id " + windowId + " for " + type);
            return;
        }
        openScreen(type, menu, mc, title);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void openScreen(MenuType<?> type, AbstractContainerMenu menu, Minecraft mc, Component title) {
        ScreenConstructor factory = SCREENS.get(type);
        if (factory == null) {
            System.out.println("[log] Failed to create screen for menu type: " + type);
            return;
        }
        Screen screen = factory.create(menu, mc.f_91074_.m_150109_(), title);
        mc.m_91152_(screen);
    }
}

// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType (not the real class): a registered kind of container menu with the factory that builds its client-side menu.
package net.minecraft.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Builds menus through its supplier, using extra data only when that supplier is a Forge container
 * factory; unlike Minecraft's, it takes no feature flags.
 */
public class MenuType<T extends AbstractContainerMenu> implements IForgeMenuType<T> {
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int containerId, Inventory inventory);
    }

    private final MenuSupplier<T> constructor;

    public MenuType(MenuSupplier<T> constructor) {
        this.constructor = constructor;
    }

    public T create(int containerId, Inventory inventory) { return constructor.create(containerId, inventory); }

    @Override
    public T create(int containerId, Inventory inventory, FriendlyByteBuf extraData) {
        if (constructor instanceof IContainerFactory<T> f) return f.create(containerId, inventory, extraData);
        return create(containerId, inventory);
    }

    @Override
    public String toString() {
        Object id = ForgeRegistries.MENU_TYPES.getKey(this);
        return id == null ? "unregistered_menu_type" : id.toString();
    }
}

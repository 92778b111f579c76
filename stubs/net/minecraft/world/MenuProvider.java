// Stand-in for Minecraft's net.minecraft.world.MenuProvider (not the real class): makes a container menu and gives its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    Component m_5446_();   // getDisplayName
}

// Stand-in for Minecraft's net.minecraft.world.inventory.ResultContainer (not the real class): the one-slot container holding a crafting result.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ResultContainer extends SimpleContainer {
    public ResultContainer() { super(1); }
}

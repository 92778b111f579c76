// Stand-in for Forge's net.minecraftforge.client.gui.overlay.ForgeGui (not the real class): the in-game HUD that HUD overlays are drawn for.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;

public class ForgeGui {
    public ForgeGui(Minecraft minecraft) {}

}

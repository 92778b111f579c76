/*
 * Draws the cached ether balance as a shadowed white label in the bottom-right corner of the
 * screen. The label is registered as an overlay above all others through the client-only mod-bus
 * subscriber.
 */
package com.example.rohcurrency.client;

import com.example.rohcurrency.RohCurrencyMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = RohCurrencyMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ClientHudOverlay {
    private static final String CURRENCY = "£";

    @SubscribeEvent
    public static void onRegisterOverlays(RegisterGuiOverlaysEvent e) {
        e.registerAboveAll("ether_hud", (gui, graphics, partialTick, screenW, screenH) -> {
            render(graphics, screenW, screenH);
        });
    }

    private static void render(GuiGraphics graphics, int screenW, int screenH) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while f_91074_ is null or while the f_92062_ flag is set.
        if (mc.f_91074_ == null) return;
        if (mc.f_91066_.f_92062_) return;

        long ether = ClientEtherData.get();
        // The grouping flag inserts separators for the default locale, so 1234567 becomes
        // "1,234,567" in an English locale.
        String amount = String.format("%,d", ether);
        String text = CURRENCY + " " + amount;

        int pad = 6;
        int textW = mc.f_91062_.m_92895_(text);

        // Bottom-right corner, inset by the padding
        int x = screenW - pad - textW;
        // Example: with screenW 480, textW 50 and pad 6, x = 480 - 6 - 50 = 424, so the text ends
        // 6 pixels from the right edge; y likewise subtracts pad and f_92710_ from the screen
        // height.
        int y = screenH - pad - mc.f_91062_.f_92710_;

        graphics.m_280056_(mc.f_91062_, text, x, y, 0xFFFFFF, true);
    }
}

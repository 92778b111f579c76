/*
 * Registers a built-in server data pack, read from the resourcepacks/rohcurrency_nocraft folder
 * inside this mod's own file, whenever the game gathers pack finders. The handler ignores every
 * pack type except server data, builds a Pack once per event and adds it as a repository source
 * only when building it did not return null.
 */
package com.example.rohcurrency.event;

import com.example.rohcurrency.RohCurrencyMod;

import java.nio.file.Path;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.forgespi.locating.IModFile;

@Mod.EventBusSubscriber(modid = "rohcurrency", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ModPackFinders {
    private ModPackFinders() {}

    @SubscribeEvent
    public static void onAddPackFinders(AddPackFindersEvent event) {
        // The event is also raised for client resource packs; only server data discovery gets this
        // pack.
        if (event.getPackType() != PackType.SERVER_DATA) return;

        IModFile modFile = ModList.get().getModFileById("rohcurrency").getFile();
        Path packRoot = modFile.findResource("resourcepacks/rohcurrency_nocraft");

        // The lambda wraps packRoot in a new PathPackResources each time it is called with an id.
        Pack pack = Pack.m_245429_(
                "rohcurrency/nocraft",
                Component.m_237113_("RohCurrency NoCraft"),
                true,
                id -> new PathPackResources(id, packRoot, true),
                PackType.SERVER_DATA,
                Pack.Position.TOP,
                PackSource.f_10528_
        );

        // A null pack is logged and nothing is registered, so the game starts without it.
        if (pack == null) {
            RohCurrencyMod.LOGGER.error("Failed to read built-in datapack 'rohcurrency_nocraft'");
            return;
        }

        // Each scan of the repository hands the same pack instance to the consumer.
        event.addRepositorySource(consumer -> consumer.accept(pack));
    }
}

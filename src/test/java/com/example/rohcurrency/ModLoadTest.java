/*
 * Starts the game through Main.start and checks the mod's registrations and its Ether wallet
 * capability: three coin items, six trader entity types, two menu types, the ordered packet types
 * on the rohcurrency:main channel, and a wallet value that survives serializeNBT and
 * deserializeNBT into a fresh provider.
 */
package com.example.rohcurrency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rohcurrency.init.ModCapabilities;
import com.example.rohcurrency.net.*;
import com.example.rohcurrency.world.ether.EtherWalletProvider;
import com.example.rohcurrency.world.ether.IEtherWallet;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadTest {
    @TempDir Path world;

    @Test
    void launcherLoadsTheModsRegistriesChannelAndWallet() {
        // Main.start brings the whole mod up for the temporary world folder; TestHost makes the
        // same call for the other tests.
        Main host = Main.start(world);

        for (String coin : List.of("ether_1", "ether_100", "ether_500"))
            assertTrue(ForgeRegistries.ITEMS.containsKey(new ResourceLocation("rohcurrency", coin)), coin);
        for (String type : List.of("ether_trader", "blacksmith_trader", "chef_trader", "alchemist_trader",
                "herbalist_trader", "spawn_egg_trader"))
            assertTrue(ForgeRegistries.ENTITY_TYPES.containsKey(new ResourceLocation("rohcurrency", type)), type);
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("rohcurrency", "ether_trader_menu")));
        assertTrue(ForgeRegistries.MENU_TYPES.containsKey(new ResourceLocation("rohcurrency", "blacksmith_repair_menu")));
        // assertEquals on a List also compares order, so a packet type registered in a different
        // position fails here.
        assertEquals(List.of(EtherSyncS2CPacket.class, OpenTraderDialogueS2CPacket.class, TraderOffersS2CPacket.class,
                        FavorSyncS2CPacket.class, BuyOfferC2SPacket.class, SellItemsC2SPacket.class,
                        RequestOpenTraderMenuC2SPacket.class, RerollTraderOffersC2SPacket.class,
                        RequestOpenBlacksmithRepairMenuC2SPacket.class),
                NetworkRegistry.getChannel(new ResourceLocation("rohcurrency", "main")).getMessageTypes());

        IEtherWallet wallet = host.player.getCapability(ModCapabilities.ETHER_WALLET).orElseThrow(AssertionError::new);
        wallet.set(1234);
        // The provider is fetched from the player's attached capabilities under the key
        // rohcurrency:ether_wallet.
        EtherWalletProvider provider = (EtherWalletProvider) host.player.getAttachedCapabilities()
                .get(new ResourceLocation("rohcurrency", "ether_wallet"));
        CompoundTag saved = provider.serializeNBT();
        EtherWalletProvider restored = new EtherWalletProvider();
        restored.deserializeNBT(saved);
        // orElse(0L) turns a missing capability into a failed comparison instead of an exception.
        assertEquals(1234L, restored.getCapability(ModCapabilities.ETHER_WALLET, null).map(IEtherWallet::get).orElse(0L));
    }
}

/*
 * Builds the mod's single network channel and assigns each packet class a numeric id in
 * registration order. The four server-to-client packets come first, then the five client-to-server
 * ones. Both sides must call register with the same sequence so the ids line up. sendToPlayer and
 * EtherWalletUtil send through this channel to one player.
 */
package com.example.rohcurrency.net;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private ModNetwork() {}

    /**
     * Both accept predicates compare by exact string equality, so a peer reporting any other
     * protocol string is refused on connect.
     */
    private static final String PROTOCOL = "4";

    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("rohcurrency", "main"))
            .networkProtocolVersion(() -> PROTOCOL)
            .clientAcceptedVersions(PROTOCOL::equals)
            .serverAcceptedVersions(PROTOCOL::equals)
            .simpleChannel();

    /**
     * Running counter used as the discriminator; each messageBuilder call takes the current value
     * and advances it. It is never reset, so ids depend on register running once per side.
     */
    private static int ID = 0;

    /**
     * Ids follow call order: EtherSyncS2CPacket gets 0, OpenTraderDialogueS2CPacket 1, and so on
     * up to 8 for RequestOpenBlacksmithRepairMenuC2SPacket. Reordering these calls changes the
     * ids.
     */
    public static void register() {
        // Server -> Client
        CHANNEL.messageBuilder(EtherSyncS2CPacket.class, ID++)
                .encoder(EtherSyncS2CPacket::encode)
                .decoder(EtherSyncS2CPacket::decode)
                .consumerMainThread(EtherSyncS2CPacket::handle)
                .add();

        CHANNEL.messageBuilder(OpenTraderDialogueS2CPacket.class, ID++)
                .encoder(OpenTraderDialogueS2CPacket::encode)
                .decoder(OpenTraderDialogueS2CPacket::decode)
                .consumerMainThread(OpenTraderDialogueS2CPacket::handle)
                .add();

        CHANNEL.messageBuilder(TraderOffersS2CPacket.class, ID++)
                .encoder(TraderOffersS2CPacket::encode)
                .decoder(TraderOffersS2CPacket::decode)
                .consumerMainThread(TraderOffersS2CPacket::handle)
                .add();

        CHANNEL.messageBuilder(FavorSyncS2CPacket.class, ID++)
                .encoder(FavorSyncS2CPacket::encode)
                .decoder(FavorSyncS2CPacket::decode)
                .consumerMainThread(FavorSyncS2CPacket::handle)
                .add();

        // Client -> Server
        CHANNEL.messageBuilder(BuyOfferC2SPacket.class, ID++)
                .encoder(BuyOfferC2SPacket::encode)
                .decoder(BuyOfferC2SPacket::decode)
                .consumerMainThread(BuyOfferC2SPacket::handle)
                .add();

        CHANNEL.messageBuilder(SellItemsC2SPacket.class, ID++)
                .encoder(SellItemsC2SPacket::encode)
                .decoder(SellItemsC2SPacket::decode)
                .consumerMainThread(SellItemsC2SPacket::handle)
                .add();

        CHANNEL.messageBuilder(RequestOpenTraderMenuC2SPacket.class, ID++)
                .encoder(RequestOpenTraderMenuC2SPacket::encode)
                .decoder(RequestOpenTraderMenuC2SPacket::decode)
                .consumerMainThread(RequestOpenTraderMenuC2SPacket::handle)
                .add();

        CHANNEL.messageBuilder(RerollTraderOffersC2SPacket.class, ID++)
                .encoder(RerollTraderOffersC2SPacket::encode)
                .decoder(RerollTraderOffersC2SPacket::decode)
                .consumerMainThread(RerollTraderOffersC2SPacket::handle)
                .add();

        CHANNEL.messageBuilder(RequestOpenBlacksmithRepairMenuC2SPacket.class, ID++)
                .encoder(RequestOpenBlacksmithRepairMenuC2SPacket::encode)
                .decoder(RequestOpenBlacksmithRepairMenuC2SPacket::decode)
                .consumerMainThread(RequestOpenBlacksmithRepairMenuC2SPacket::handle)
                .add();
    }

    /**
     * Sends any registered packet object to that single player's connection.
     */
    public static void sendToPlayer(ServerPlayer sp, Object msg) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> sp), msg);
    }
}

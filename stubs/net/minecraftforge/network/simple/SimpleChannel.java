// Stand-in for Forge's net.minecraftforge.network.simple.SimpleChannel (not the real class): a loopback channel; packets are encoded to real bytes, decoded and handled on the other side in this JVM.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import javax.annotation.Nullable;
import java.util.*;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byId = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();

    /**
     * The version is ignored, so no protocol check is made; in Forge, client and server compare
     * channel versions before accepting packets.
     */
    public SimpleChannel(ResourceLocation name, String version) {
        this.name = name;
    }

    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                              @Nullable NetworkDirection direction) {}

    public List<Class<?>> getMessageTypes() {
        List<Class<?>> out = new ArrayList<>();
        for (Message<?> m : byId.values()) out.add(m.type());
        return out;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id) { return new MessageBuilder<>(this, type, id, null); }

    private void add(Message<?> m) {
        if (byId.containsKey(m.id())) throw new IllegalArgumentException("Duplicate message id " + m.id() + " on " + name);
        if (byType.containsKey(m.type())) throw new IllegalArgumentException("Message type registered twice: " + m.type().getName());
        byId.put(m.id(), m);
        byType.put(m.type(), m);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.getDirection() == NetworkDirection.PLAY_TO_SERVER) { sendToServer(message); return; }
        UUID clientId = clientPlayerId();
        if (clientId == null) return;
        // Only the local player is reached, and its handler runs before send returns, on the
        // caller's thread; Forge sends the packet to every target player and handles it later on
        // the client.
        for (ServerPlayer sp : target.players()) {
            if (sp != null && clientId.equals(sp.m_20148_())) {
                deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
                return;
            }
        }
    }

    public <M> void sendToServer(M message) {
        UUID clientId = clientPlayerId();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (clientId == null || server == null) return;
        ServerPlayer sender = server.getPlayerList().getPlayer(clientId);
        if (sender == null) return;
        Minecraft.m_91087_().runAfterInput(() -> deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender)));
    }

    @Nullable
    private static UUID clientPlayerId() {
        Minecraft mc = Minecraft.m_91087_();
        if (mc == null) return null;
        Player local = mc.f_91074_;
        return local == null ? null : local.m_20148_();
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context ctx) {
        Message<M> m = (Message<M>) byType.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (m.direction() != null && m.direction() != ctx.getDirection())
            throw new IllegalStateException(message.getClass().getSimpleName() + " is " + m.direction() + ", sent " + ctx.getDirection());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeByte(m.id());
        m.encoder().accept(message, buf);

        int id = buf.readUnsignedByte();
        Message<M> in = (Message<M>) byId.get(id);
        M decoded = in.decoder().apply(buf);
        if (buf.readableBytes() > 0)
            System.out.println("[log] " + name + ": " + buf.readableBytes() + " unread bytes after decoding " + in.type().getSimpleName());
        buf.release();
        in.handler().accept(decoded, () -> ctx);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        @Nullable private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, @Nullable NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> e) { encoder = e; return this; }
        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> d) { decoder = d; return this; }
        /**
         * The handler is stored as given, whereas Forge's consumerMainThread wraps it so it runs
         * on the main thread and marks the packet handled.
         */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> h) { handler = h; return this; }

        public void add() {
            Objects.requireNonNull(encoder, "encoder");
            Objects.requireNonNull(decoder, "decoder");
            Objects.requireNonNull(handler, "consumer");
            channel.add(new Message<>(id, type, encoder, decoder, handler, direction));
        }
    }
}

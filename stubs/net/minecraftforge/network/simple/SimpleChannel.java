// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
// sendToServer stands in for the wire: the message goes through its encoder and decoder and on to its consumer on the joined server.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    /** The player this client is on a dedicated server as, or null while it has joined none. */
    private static ServerPlayer connection;
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();

    public static void connectToServer(ServerPlayer player) { connection = player; }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index);
    }

    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        MessageBuilder<MSG> out = (MessageBuilder<MSG>) byType.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        if (connection == null) throw new IllegalStateException("Not connected to a server");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(out.index);
        out.encoder.accept(message, buf);

        MessageBuilder<Object> in = (MessageBuilder<Object>) byIndex.get((int) buf.readUnsignedByte());
        Object received = in.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(connection);
        // The packet is handled on the server's side, where the joined server is the current one
        MinecraftServer local = ServerLifecycleHooks.getCurrentServer();
        ServerLifecycleHooks.handleServerAboutToStart(connection.server);
        try {
            in.consumer.accept(received, () -> context);
        } finally {
            if (local != null) ServerLifecycleHooks.handleServerAboutToStart(local);
            else ServerLifecycleHooks.handleServerStopped(connection.server);
        }
        if (!context.getPacketHandled()) System.out.println("[server] Unhandled packet " + received.getClass().getName());
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int index) {
            this.channel = channel;
            this.type = type;
            this.index = index;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        /** Registers the message on its channel. */
        public void add() {
            channel.byType.put(type, this);
            channel.byIndex.put(index, this);
        }
    }
}

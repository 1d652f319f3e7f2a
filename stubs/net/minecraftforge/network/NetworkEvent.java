// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** A packet as the server received it from a player. */
    public static class Context {
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(ServerPlayer sender) { this.sender = sender; }

        /** Runs the work on the server's main thread. */
        public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, sender.server); }

        public ServerPlayer getSender() { return sender; }

        public void setPacketHandled(boolean packetHandled) { this.packetHandled = packetHandled; }

        public boolean getPacketHandled() { return packetHandled; }
    }
}

// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** The stand-in has no login handshake, so the protocol versions are never compared. */
    public static class ChannelBuilder {
        private ChannelBuilder() {}

        /**
         * The name is dropped here; Forge registers the channel under it.
         */
        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { return this; }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { return this; }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { return this; }

        public SimpleChannel simpleChannel() { return new SimpleChannel(); }
    }
}

// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.network;

import io.netty.buffer.UnpooledByteBufAllocator;
import io.netty.buffer.UnpooledHeapByteBuf;

/** A packet's bytes on the wire: a plain netty heap buffer. */
public class FriendlyByteBuf extends UnpooledHeapByteBuf {
    public FriendlyByteBuf() { super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE); }
}

// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    /** The server running in this game, or null (on a client joined to a dedicated server). */
    public static MinecraftServer getCurrentServer() { return currentServer; }

    public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }

    public static void handleServerStopped(MinecraftServer server) { currentServer = null; }
}

// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class ServerPlayer {
    public final MinecraftServer server;
    private final UUID uuid;

    public ServerPlayer(MinecraftServer server, UUID uuid) {
        this.server = server;
        this.uuid = uuid;
    }

    public String getStringUUID() { return uuid.toString(); }
}

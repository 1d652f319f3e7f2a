// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.network;

public enum NetworkDirection {
    /**
     * Forge's enum also has PLAY_TO_CLIENT and the login directions.
     */
    PLAY_TO_SERVER
}

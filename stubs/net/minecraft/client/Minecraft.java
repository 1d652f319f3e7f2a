// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public final Font font = new Font();

    public static Minecraft getInstance() { return instance; }
}

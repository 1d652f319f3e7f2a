// Stand-in for Forge: only what the Elemental Masters mod calls; not shipped.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side the game was launched as; the stand-in host, net.minecraft.client.main.Main, is the client. */
    public static final Dist dist = Dist.CLIENT;
}

// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.client.gui.screens;

/**
 * This stub has no title; the game's Screen constructor takes a Component.
 */
public abstract class Screen {
}

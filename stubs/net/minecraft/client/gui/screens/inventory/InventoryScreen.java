// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

/**
 * Built with no player here; the game's constructor takes one.
 */
public class InventoryScreen extends Screen {
}

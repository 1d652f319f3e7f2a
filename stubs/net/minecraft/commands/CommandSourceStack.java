// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
package net.minecraft.commands;

/** The server console as the source of a command. */
public class CommandSourceStack {
}

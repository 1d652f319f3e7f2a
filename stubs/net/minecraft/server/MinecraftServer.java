// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
// A server with no world: it runs each task at once and hands commands to its Commands.
package net.minecraft.server;

import java.util.concurrent.Executor;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

public class MinecraftServer implements Executor {
    private final Commands commands = new Commands();

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(); }

    public Commands getCommands() { return commands; }

    @Override
    public void execute(Runnable task) { task.run(); }
}

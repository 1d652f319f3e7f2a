/*
 * Checks that every function the mod can call or the pack names exists: it starts from the command
 * for each action id plus the functions listed in the load and tick tags, runs each on a server,
 * and queues every bravazo function that a run's lines reference, until nothing new is found.
 */
package com.bravazo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** The data pack in the mod jar, as the stand-in server resolves its functions. */
class DataPackTest {
    static final Pattern FUNCTION = Pattern.compile("function (bravazo:[a-z0-9_/]+)");

    @Test
    void everyActionAndEveryFunctionThatThePackNamesResolves() throws IOException {
        MinecraftServer server = new MinecraftServer();
        Deque<String> todo = new ArrayDeque<>();
        for (int id : new int[]{1, 2, 3, 4, 10, 11, 12, 13, 14, 15, 16, 20, 21, 22, 23, 50, 51}) {
            todo.add("execute as @p at @s run function bravazo:net_action_" + id);
        }
        for (String tag : new String[]{"load", "tick"}) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("data/minecraft/tags/functions/" + tag + ".json")) {
                Matcher m = Pattern.compile("\"([a-z0-9_]+:[a-z0-9_/]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                while (m.find()) todo.add("function " + m.group(1));
            }
        }
        // 17 action commands plus one function from each of the two tags.
        assertEquals(19, todo.size(), "the load and tick tags name their functions");
        // Referenced functions already queued, so each is run once and loops between functions
        // end.
        Set<String> seen = new HashSet<>();
        while (!todo.isEmpty()) {
            String command = todo.poll();
            // The server returns 1 only when the named function file is on the classpath, and its
            // log's last entry holds that function's lines.
            assertEquals(1, server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), command), command);
            for (String line : server.getCommands().performed.get(server.getCommands().performed.size() - 1).lines()) {
                Matcher m = FUNCTION.matcher(line);
                while (m.find()) if (seen.add(m.group(1))) todo.add("function " + m.group(1));
            }
        }
    }
}

// Stand-in for Minecraft: only what the Elemental Masters mod calls; not shipped.
// It runs no game logic: it keeps every command it is given, in order, with the lines of the function the command names.
package net.minecraft.commands;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Commands {
    /** A command as the server took it, the function it names (or null) and that function's lines (null when unknown). */
    public record Performed(String command, String function, List<String> lines) {}

    private static final Pattern FUNCTION = Pattern.compile("(?:^|\\s)function\\s+(\\S+)");
    public final List<Performed> performed = new ArrayList<>();

    public int performPrefixedCommand(CommandSourceStack source, String command) {
        String cmd = command.startsWith("/") ? command.substring(1) : command;
        Matcher m = FUNCTION.matcher(cmd);
        String function = m.find() ? m.group(1) : null;
        List<String> lines = function == null ? List.of() : functionLines(function);
        performed.add(new Performed(cmd, function, lines));
        System.out.println("[server] " + cmd);
        if (lines == null) {
            System.out.println("[server]     Unknown function " + function);
            return 0;
        }
        for (String line : lines) System.out.println("[server]     " + line);
        return 1;
    }

    /** The command lines of data/NS/functions/PATH.mcfunction on the classpath, as Minecraft loads its data packs; null when there is none. */
    private static List<String> functionLines(String id) {
        String ns = id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft";
        String path = id.substring(id.indexOf(':') + 1);
        InputStream in = Commands.class.getClassLoader().getResourceAsStream("data/" + ns + "/functions/" + path + ".mcfunction");
        if (in == null) return null;
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) lines.add(line);
            }
        } catch (IOException e) {
            return null;
        }
        return lines;
    }
}

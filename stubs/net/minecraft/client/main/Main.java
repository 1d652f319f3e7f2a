// Stand-in for the Minecraft client; not shipped. It does the host's part and no more: constructs the mod once, as Forge
// does, then turns one typed line at a time into the game's input events, frames and ticks, posted on the Forge bus.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.bravazo.BravaZoMod;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Main {
    private static final String USAGE = "usage: world | join | inventory | close | look | click X Y [BUTTON] | key CODE | hold CODE | release CODE | tick [N]";
    private static Screen screen;
    private static int mouseX;
    private static int mouseY;
    private static GuiGraphics lastFrame;

    public static void main(String[] args) throws Exception {
        new BravaZoMod();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            frame();
            try {
                command(line.trim().split("\\s+"));
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println(USAGE);
            }
            frame();
        }
    }

    private static void command(String[] w) throws InterruptedException {
        switch (w[0]) {
            case "world" -> {
                ServerLifecycleHooks.handleServerAboutToStart(new MinecraftServer());
                System.out.println("singleplayer world loaded (integrated server)");
            }
            case "join" -> {
                ServerPlayer player = new ServerPlayer(new MinecraftServer(), UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)));
                SimpleChannel.connectToServer(player);
                System.out.println("joined a dedicated server as " + player.getStringUUID());
            }
            case "inventory" -> screen = new InventoryScreen();
            case "close" -> screen = null;
            case "look" -> {
                if (screen == null || lastFrame == null) System.out.println("no screen is open");
                else for (GuiGraphics.Text t : lastFrame.texts) System.out.println(t.x() + "," + t.y() + "  " + t.text());
            }
            case "click" -> say(click(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0));
            case "key" -> {
                say(key(Integer.parseInt(w[1]), 1));
                key(Integer.parseInt(w[1]), 0);
            }
            case "hold" -> say(key(Integer.parseInt(w[1]), 1));
            case "release" -> key(Integer.parseInt(w[1]), 0);
            case "tick" -> {
                for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick();
            }
            default -> System.out.println(USAGE);
        }
    }

    private static void say(boolean taken) {
        if (taken) System.out.println("taken by the mod");
    }

    /** While a screen is open the game draws it all the time: one frame, with the mouse where it last clicked. */
    public static GuiGraphics frame() {
        if (screen != null) {
            GuiGraphics gg = new GuiGraphics();
            MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, gg, mouseX, mouseY));
            lastFrame = gg;
        }
        return lastFrame;
    }

    public static void setScreen(Screen open) { screen = open; }

    /** A mouse press; true when the mod took it from the game or the screen. */
    public static boolean click(int x, int y, int button) {
        mouseX = x;
        mouseY = y;
        if (MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, 1))) return true;
        return screen != null && MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, x, y, button));
    }

    /** A key press (action 1) or release (0); true when the mod kept it from the screen. */
    public static boolean key(int code, int action) {
        boolean taken = action == 1 && screen != null && MinecraftForge.EVENT_BUS.post(new ScreenEvent.KeyPressed.Pre(screen, code));
        MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, action));
        return taken;
    }

    /** One client tick of 50 ms. */
    public static void tick() throws InterruptedException {
        Thread.sleep(50);
        frame();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}

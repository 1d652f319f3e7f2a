/*
 * Adds a client-side panel over inventory and creative screens where the player picks an element,
 * raises four upgrade levels and toggles modes, and turns panel clicks, mouse buttons and space
 * taps into integer action ids. sendAction hands each id straight to a server running in the same
 * JVM, or sends it in a one-int packet over a SimpleChannel; on the server, executeServerAction
 * runs the datapack function bravazo:net_action_<id> for the player. Rendering and command calls
 * use reflective lookups that are cached in static fields once found. The render hook and the
 * click hook share lastPx/lastPy and repeat the same layout numbers, so hit boxes line up only
 * while both use matching offsets. The render hook also stamps lastAnyScreenRenderTime, which the
 * gameplay hooks read to tell whether a screen is open.
 */
package com.bravazo;

import java.util.function.Supplier;
import java.util.logging.Logger;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Elemental Masters Mod v2.1 - an element panel drawn over the inventory screen plus flight hotkeys.
 * - Rendering and server command calls go through reflection, with every lookup cached after first use.
 * - 3-Tab layout: 1. სტიქია & სამოსი, 2. აფგრეიდები, 3. კომბინაციები.
 * - Each action runs the datapack function bravazo:net_action_&lt;id&gt; on the server.
 */
@Mod("bravazo")
public class BravaZoMod {
    public static final String MOD_ID = "bravazo";
    public static final String VERSION = "2.1.0";
    private static final Logger LOGGER = Logger.getLogger("bravazo");
    /**
     * Stays null if the channel builder throws, and in that case the packet path in sendAction
     * sends nothing.
     */
    public static SimpleChannel CHANNEL;

    // UI State Variables
    private static boolean menuOpenInInventory = false;
    /**
     * Only the tab strip sets this, and only to 0, 1 or 2. The renderer and the click handler both
     * branch on it, with every value other than 0 and 1 treated as the combos tab.
     */
    private static int activeTab = 0;           // 0: Elements & Armor Suits, 1: Upgrades, 2: Combos
    /**
     * The click handler sets only 1 to 4. getThemeAccent, getElementTitle and renderCombosTab send
     * every value other than 1, 2 or 3 to the Air branch.
     */
    private static int selectedElementIdx = 1;  // 1: Fire, 2: Water, 3: Earth, 4: Air
    /**
     * These four levels start at 1, only go up, and are capped at 5 by the click handler. They
     * live in this client's static fields, and the server is told only the matching action id,
     * never the level.
     */
    private static int powerLevel = 1;         // Attack Power (1-5)
    private static int flightSpeedLevel = 1;   // Flight Speed (1-5)
    private static int flightHeightLevel = 1;  // Flight Max Height (1-5)
    private static int chiLevel = 1;           // Chi Reservoir (1-5)
    /**
     * Flipping this changes only the local label and banner. Action 15 is sent in both directions,
     * so the packet carries no on/off value.
     */
    private static boolean castOnlyEmptyHand = false;
    /**
     * The evolve button is the only thing that sets this, and only while isAllMaxed holds. Nothing
     * shown clears it again.
     */
    private static boolean evolvedTier2 = false; // Set once TIER II was unlocked after maxing all four upgrades
    /**
     * The footer draws this every frame. Each handled panel click replaces it.
     */
    private static String statusBanner = "აირჩიე სტიქია, ჩაიცვი 4/4 ტყავის სამოსი და ისროლე ცარიელი ხელებიდან!";

    // Panel origin from the last render, used for click hit-testing
    private static int lastPx = 24;
    /**
     * These defaults apply only until the panel renders while open. The click handler reads these
     * saved values instead of recomputing the origin from the screen size.
     */
    private static int lastPy = 18;
    /**
     * Many content offsets assume these sizes, such as the right column at +188 and the toggle
     * ending at +358. If the sizes change while those literals stay, the drawn cards and their hit
     * boxes drift apart.
     */
    private static final int PANEL_W = 368;
    private static final int PANEL_H = 214;

    // Flight Hotkey States
    private static boolean shiftHeld = false;
    /**
     * Set by key events and read by onClientTick. It is forced to false whenever a screen is
     * showing.
     */
    private static boolean spaceHeld = false;
    /**
     * Counts the ticks in a row that space has been held. It goes back to 0 on the first tick
     * without space.
     */
    private static int flightTickCounter = 0;
    /**
     * 0 means no pending first tap. It is reset after each double tap, so a third quick tap starts
     * a new pair instead of firing again.
     */
    private static long lastSpaceTapTimeMs = 0;

    /** Checks if all 4 core upgrade levels have reached MAX tier (5/5). */
    private static boolean isAllMaxed() {
        // This gates both the evolve button and the height-upgrade banner. It does not look at
        // evolvedTier2, so it stays true after evolving.
        return powerLevel >= 5 && chiLevel >= 5 && flightSpeedLevel >= 5 && flightHeightLevel >= 5;
    }

    /**
     * Network setup runs on both physical sides, because the server also needs the message
     * registered to decode incoming packets. Event registration below is client-only.
     */
    public BravaZoMod() {
        setupNetwork();
        // Every handler takes a client-only event, so a dedicated server registers none
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist.isClient()) MinecraftForge.EVENT_BUS.register(this);
        LOGGER.info("[Elemental Masters v2.1] Initialized Modern Glassmorphic 3-Tab RPG UI, Leather Armor Sets, and Survival Flight!");
    }

    /**
     * Starts at 0, so until any screen has rendered, the gameplay hooks treat the game as having
     * no screen open.
     */
    private static volatile long lastAnyScreenRenderTime = 0;

    // ==========================================
    // CACHED REFLECTION LOOKUPS
    // Each is resolved once and reused afterwards.
    // ==========================================
    private static java.lang.reflect.Method cachedGetCommands;
    private static java.lang.reflect.Method cachedPerformCommand;
    private static java.lang.reflect.Method cachedGetMinecraft;
    private static java.lang.reflect.Field cachedFontField;
    private static java.lang.reflect.Method cachedFillGradient7;
    private static java.lang.reflect.Method cachedDrawString;
    private static java.lang.reflect.Method cachedGetPose;
    private static java.lang.reflect.Method cachedTranslateD;
    private static java.util.List<java.lang.reflect.Method> cachedGuiDimMethods;
    private static java.lang.reflect.Method cachedServerSourceStack;
    private static java.lang.reflect.Method cachedGetDispatcher;
    private static java.lang.reflect.Method cachedDispatcherExecute;

    // ==========================================
    // ACTION SENDER
    // Runs directly on an integrated server, otherwise sends a packet to the server.
    // ==========================================
    private static void sendAction(int actionId) {
        // getCurrentServer is non-null only when a server runs in this JVM. The action is then run
        // with no player, which makes executeServerAction target @p instead of a UUID, and
        // execute() queues it for the server to run.
        try {
            net.minecraft.server.MinecraftServer srv = net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
            if (srv != null) {
                if (srv instanceof java.util.concurrent.Executor) {
                    srv.execute(() -> executeServerAction(null, actionId));
                } else {
                    executeServerAction(null, actionId);
                }
                // Returning here keeps the local path from also sending a packet, so each action
                // runs once.
                return;
            }
        } catch (Throwable ignored) {
        }
        // This path serves remote servers. If CHANNEL is null or the send throws, the action is
        // dropped without a log.
        try {
            if (CHANNEL != null) {
                CHANNEL.sendToServer(new ActionPacket(actionId));
            }
        } catch (Throwable ignored) {
        }
    }

    private void setupNetwork() {
        // Both accept predicates return true for every version string, so a protocol mismatch
        // never refuses a connection.
        try {
            CHANNEL = NetworkRegistry.ChannelBuilder.named(new ResourceLocation(MOD_ID, "main_channel"))
                .networkProtocolVersion(() -> "2.1")
                .clientAcceptedVersions(s -> true).serverAcceptedVersions(s -> true).simpleChannel();
            // Index 0 is the only message on this channel, and it travels client to server only.
            // encode and decode must stay symmetric: one int written, one int read.
            SimpleChannel.MessageBuilder<ActionPacket> builder = CHANNEL.messageBuilder(ActionPacket.class, 0, NetworkDirection.PLAY_TO_SERVER)
                .encoder(ActionPacket::encode).decoder(ActionPacket::decode).consumerMainThread(ActionPacket::handle);
            // Register the message through the builder's no-argument add() found at runtime
            for (java.lang.reflect.Method method : builder.getClass().getMethods()) {
                // Only the first matching add() is invoked. If none exists, the loop ends without
                // registering anything and without logging.
                if (method.getName().equals("add") && method.getParameterCount() == 0) { method.setAccessible(true); method.invoke(builder); break; }
            }
        } catch (Throwable e) {
            // If the builder call throws, CHANNEL stays null. If a later step throws, CHANNEL is
            // set but the message may not be registered.
            LOGGER.warning("[Elemental Masters] Network init fallback: " + e.getMessage());
        }
    }

    /**
     * On the wire this is a single 4-byte int, the action id.
     */
    public static class ActionPacket {
        public final int actionId;
        public ActionPacket(int actionId) { this.actionId = actionId; }
        public static void encode(ActionPacket msg, FriendlyByteBuf buf) { buf.writeInt(msg.actionId); }
        public static ActionPacket decode(FriendlyByteBuf buf) { return new ActionPacket(buf.readInt()); }
        public static void handle(ActionPacket msg, Supplier<NetworkEvent.Context> ctx) {
            NetworkEvent.Context context = ctx.get();
            // The work runs later on the main thread. A packet whose context has no sending player
            // is ignored there.
            context.enqueueWork(() -> {
                ServerPlayer sender = context.getSender();
                if (sender != null) executeServerAction(sender, msg.actionId);
            });
            // The packet is marked handled right away, before the queued work has run.
            context.setPacketHandled(true);
        }
    }

    // Runs the action's datapack function through the server's command system (reflection-cached)
    private static void executeServerAction(ServerPlayer player, int actionId) {
        // player is null on the in-JVM path and set on the packet path. That choice only changes
        // the execute target in the command string.
        try {
            MinecraftServer srv = net.minecraftforge.server.ServerLifecycleHooks.getCurrentServer();
            if (srv == null) return;

            // Look up server methods once
            if (cachedServerSourceStack == null) {
                // Walks the server class and then its superclasses for the first zero-argument
                // method returning CommandSourceStack. The while condition stops the climb as soon
                // as the inner break has cached one.
                java.lang.Class<?> scls = srv.getClass();
                while (scls != null && cachedServerSourceStack == null) {
                    for (java.lang.reflect.Method m : scls.getDeclaredMethods()) {
                        if (m.getParameterCount() == 0 && m.getReturnType() == CommandSourceStack.class) { m.setAccessible(true); cachedServerSourceStack = m; break; }
                    }
                    scls = scls.getSuperclass();
                }
            }
            if (cachedGetCommands == null) {
                // The same upward search, this time for the zero-argument method that returns the
                // Commands instance.
                java.lang.Class<?> scls = srv.getClass();
                while (scls != null && cachedGetCommands == null) {
                    for (java.lang.reflect.Method m : scls.getDeclaredMethods()) {
                        if (m.getParameterCount() == 0 && m.getReturnType() == Commands.class) { m.setAccessible(true); cachedGetCommands = m; break; }
                    }
                    scls = scls.getSuperclass();
                }
            }
            if (cachedPerformCommand == null) {
                // Takes the first method declared on Commands with parameters (CommandSourceStack,
                // String). That is the form used to run a command string from a source.
                for (java.lang.reflect.Method m : Commands.class.getDeclaredMethods()) {
                    java.lang.Class<?>[] pt = m.getParameterTypes();
                    if (pt.length == 2 && pt[0] == CommandSourceStack.class && pt[1] == String.class) { m.setAccessible(true); cachedPerformCommand = m; break; }
                }
            }

            // Both server lookups are required. If either one failed, nothing runs and nothing is
            // logged.
            if (cachedServerSourceStack != null && cachedGetCommands != null) {
                Object src = cachedServerSourceStack.invoke(srv);
                Object cmds = cachedGetCommands.invoke(srv);
                // Target the sending player when known; the integrated-server path has none
                String target = player != null ? player.getStringUUID() : "@p";
                // For example, action 10 from a player becomes "execute as <player uuid> at @s run
                // function bravazo:net_action_10". On the in-JVM path it becomes "execute as @p at
                // @s run function bravazo:net_action_10".
                String cmdCode = "execute as " + target + " at @s run function bravazo:net_action_" + actionId;
                if (cachedPerformCommand != null) {
                    cachedPerformCommand.invoke(cmds, src, cmdCode);
                } else {
                    // This fallback is used only when no (source, string) method exists on
                    // Commands. It goes to the Brigadier dispatcher instead.
                    if (cachedGetDispatcher == null) {
                        for (java.lang.reflect.Method m : Commands.class.getDeclaredMethods()) {
                            if (m.getParameterCount() == 0 && m.getReturnType().getName().endsWith("CommandDispatcher")) { m.setAccessible(true); cachedGetDispatcher = m; break; }
                        }
                    }
                    if (cachedGetDispatcher != null) {
                        Object disp = cachedGetDispatcher.invoke(cmds);
                        if (cachedDispatcherExecute == null && disp != null) {
                            for (java.lang.reflect.Method m : disp.getClass().getMethods()) {
                                java.lang.Class<?>[] pt = m.getParameterTypes();
                                // Brigadier's execute(String, S) erases its source type to Object,
                                // which is why the match checks Object.class for the second
                                // parameter.
                                if (m.getName().equals("execute") && pt.length == 2 && pt[0] == String.class && pt[1] == Object.class) { m.setAccessible(true); cachedDispatcherExecute = m; break; }
                            }
                        }
                        if (cachedDispatcherExecute != null && disp != null) {
                            // The argument order is reversed from the direct path: the command
                            // text comes first, then the source.
                            cachedDispatcherExecute.invoke(disp, cmdCode, src);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any reflective or command failure only logs its message. The caller gets no signal.
            LOGGER.warning("[Elemental Masters] Action execution error: " + e.getMessage());
        }
    }

    // ==========================================
    // RENDERING HELPERS (reflection-cached)
    // ==========================================
    private static Object getMcInstance() throws Exception {
        // Finds the first zero-argument method on Minecraft that returns Minecraft. It is invoked
        // with a null receiver, which reflection allows only for a static method.
        if (cachedGetMinecraft == null) {
            for (java.lang.reflect.Method m : net.minecraft.client.Minecraft.class.getDeclaredMethods()) {
                if (m.getParameterCount() == 0 && m.getReturnType() == net.minecraft.client.Minecraft.class) {
                    m.setAccessible(true);
                    cachedGetMinecraft = m;
                    break;
                }
            }
        }
        return cachedGetMinecraft != null ? cachedGetMinecraft.invoke(null) : null;
    }

    private static boolean isGameplayActiveNoScreen() {
        // While a screen is open, its Render.Post hook refreshes the stamp every frame. At 60 fps
        // that is about every 17 ms, well inside the 80 ms window, so the check stays false until
        // screens stop rendering.
        return System.currentTimeMillis() - lastAnyScreenRenderTime > 80;
    }

    private static boolean isInventoryScreen(net.minecraft.client.gui.screens.Screen screen) {
        if (screen == null) return false;
        // Matches on lowercased class-name substrings. Any screen whose fully qualified name
        // contains "inventory" or "creative" gets the panel and its key and click handling.
        String name = screen.getClass().getName().toLowerCase();
        return name.contains("inventory") || name.contains("creative");
    }

    /** Takes the first two no-argument int getters of GuiGraphics as width and height; falls back to 427x240. */
    private static int[] getGuiDimensions(net.minecraft.client.gui.GuiGraphics gg) {
        try {
            // The candidate list is built once, in declaration order. If fewer than two getters
            // matched, every later call goes straight to the 427x240 fallback.
            if (cachedGuiDimMethods == null) {
                cachedGuiDimMethods = new java.util.ArrayList<>();
                for (java.lang.reflect.Method m : net.minecraft.client.gui.GuiGraphics.class.getDeclaredMethods()) {
                    if (m.getParameterCount() == 0 && m.getReturnType() == int.class) {
                        m.setAccessible(true);
                        cachedGuiDimMethods.add(m);
                    }
                }
            }
            if (cachedGuiDimMethods.size() >= 2) {
                int a = (int) cachedGuiDimMethods.get(0).invoke(gg);
                int b = (int) cachedGuiDimMethods.get(1).invoke(gg);
                // The larger value is taken as width. For example, getters returning 240 and 427
                // give {427, 240}. A pair under 320 wide or 200 high, such as 300x180, falls back.
                int w = Math.max(a, b);
                int h = Math.min(a, b);
                if (w >= 320 && h >= 200) {
                    return new int[]{w, h};
                }
            }
        } catch (Throwable ignored) {
        }
        return new int[]{427, 240};
    }

    /** Translates the PoseStack along Z reflectively so the panel renders above the inventory contents. */
    private static void shiftPoseZ(net.minecraft.client.gui.GuiGraphics gg, double oz) {
        // Callers pair +350 with -350 so the pose ends the frame at its starting Z. If getPose is
        // not found, both calls do nothing and the panel draws at the inventory's depth.
        try {
            if (cachedGetPose == null) {
                for (java.lang.reflect.Method m : net.minecraft.client.gui.GuiGraphics.class.getDeclaredMethods()) {
                    if (m.getParameterCount() == 0 && m.getReturnType().getName().endsWith("PoseStack")) {
                        m.setAccessible(true);
                        cachedGetPose = m;
                        break;
                    }
                }
            }
            if (cachedGetPose != null) {
                Object pose = cachedGetPose.invoke(gg);
                if (cachedTranslateD == null && pose != null) {
                    for (java.lang.reflect.Method m : pose.getClass().getDeclaredMethods()) {
                        java.lang.Class<?>[] pt = m.getParameterTypes();
                        if (pt.length == 3 && pt[0] == double.class && pt[1] == double.class && pt[2] == double.class) {
                            m.setAccessible(true);
                            cachedTranslateD = m;
                            break;
                        }
                    }
                }
                if (cachedTranslateD != null && pose != null) {
                    cachedTranslateD.invoke(pose, 0.0, 0.0, oz);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /** Fills a top-to-bottom gradient box via the reflectively found seven-int void method (z = 0). */
    private static void drawBox(net.minecraft.client.gui.GuiGraphics gg, int x1, int y1, int x2, int y2, int ctop, int cbot) {
        try {
            if (cachedFillGradient7 == null) {
                for (java.lang.reflect.Method m : net.minecraft.client.gui.GuiGraphics.class.getDeclaredMethods()) {
                    java.lang.Class<?>[] pt = m.getParameterTypes();
                    if (pt.length == 7 && pt[0] == int.class && pt[1] == int.class && pt[2] == int.class && pt[3] == int.class && pt[4] == int.class && pt[5] == int.class && pt[6] == int.class && m.getReturnType() == void.class) {
                        m.setAccessible(true);
                        cachedFillGradient7 = m;
                        break;
                    }
                }
            }
            if (cachedFillGradient7 != null) {
                // The argument layout is x1, y1, x2, y2, z, top color, bottom color. The literal 0
                // in fifth place is the z value, and colors are ARGB ints.
                cachedFillGradient7.invoke(gg, x1, y1, x2, y2, 0, ctop, cbot);
            }
        } catch (Throwable ignored) {
        }
    }

    /** Draws shadowed text using reflective drawString(Font, String, int, int, int, boolean). */
    private static void drawLabel(net.minecraft.client.gui.GuiGraphics gg, String txt, int x, int y, int color) {
        try {
            // The Minecraft instance and its Font field are read on every call. Only the field
            // lookup and the draw-method lookup are cached.
            Object inst = getMcInstance();
            if (inst == null) return;
            if (cachedFontField == null) {
                for (java.lang.reflect.Field f : net.minecraft.client.Minecraft.class.getDeclaredFields()) {
                    if (f.getType() == net.minecraft.client.gui.Font.class) { f.setAccessible(true); cachedFontField = f; break; }
                }
            }
            if (cachedDrawString == null) {
                for (java.lang.reflect.Method m : net.minecraft.client.gui.GuiGraphics.class.getDeclaredMethods()) {
                    java.lang.Class<?>[] pt = m.getParameterTypes();
                    if (pt.length == 6 && pt[0] == net.minecraft.client.gui.Font.class && pt[1] == String.class && pt[2] == int.class && pt[3] == int.class && pt[4] == int.class && pt[5] == boolean.class) { m.setAccessible(true); cachedDrawString = m; break; }
                }
            }
            if (cachedFontField != null && cachedDrawString != null) {
                Object font = cachedFontField.get(inst);
                cachedDrawString.invoke(gg, font, txt, x, y, color, true);
            }
        } catch (Throwable ignored) {
        }
    }

    private static int getThemeAccent() {
        // Opaque ARGB accents for Fire, Water and Earth. Index 4 and any other value get the last
        // color.
        return selectedElementIdx == 1 ? 0xFFEF4444 : selectedElementIdx == 2 ? 0xFF06B6D4 : selectedElementIdx == 3 ? 0xFFF59E0B : 0xFF38BDF8;
    }

    private static String getElementTitle() {
        String title = selectedElementIdx == 1 ? "🔥 ცეცხლის ოსტატი" : selectedElementIdx == 2 ? "💧 წყლის ოსტატი" :
                selectedElementIdx == 3 ? "🪨 მიწის ოსტატი" : "🌪️ ჰაერის ოსტატი";
        // The title appends the tier tag. For example, index 2 before evolving reads as the Water
        // title followed by " [TIER I • ტყავი]".
        return evolvedTier2 ? title + " [⚡ TIER II • რკინის ჯავშანი]" : title + " [TIER I • ტყავი]";
    }

    private static int getMaxHeightBlocks() {
        // Once evolved, the ceiling is 48 whatever the level. Otherwise levels 1 to 5 map to 6,
        // 10, 15, 22 and 32, so level 3 gives 15. The value is only shown in text; the server
        // receives only action 22.
        if (evolvedTier2) return 48;
        return flightHeightLevel == 1 ? 6 : flightHeightLevel == 2 ? 10 : flightHeightLevel == 3 ? 15 : flightHeightLevel == 4 ? 22 : 32;
    }

    // ==========================================
    // EVENT HOOK: SCREEN RENDERING POST
    // ==========================================
    @SubscribeEvent
    public void onScreenRenderPost(net.minecraftforge.client.event.ScreenEvent.Render.Post event) {
        // The stamp is taken before the inventory check, so any screen counts as a screen being
        // open for the gameplay hooks.
        lastAnyScreenRenderTime = System.currentTimeMillis();
        if (!isInventoryScreen(event.getScreen())) return;

        net.minecraft.client.gui.GuiGraphics gg = event.getGuiGraphics();
        int mx = event.getMouseX();
        int my = event.getMouseY();
        int[] dims = getGuiDimensions(gg);
        int gw = dims[0];
        int gh = dims[1];

        // Moves drawing 350 units toward the viewer so the boxes sit over item icons. Both exits,
        // the early return and the end, undo the same 350.
        shiftPoseZ(gg, 350.0);

        int accent = getThemeAccent();

        // 1. DRAW LEFT-TOP INVENTORY MENU BUTTON (Always Visible!)
        int btnX1 = 8, btnY1 = 6, btnX2 = 186, btnY2 = 28;
        boolean hover = mx >= btnX1 && mx <= btnX2 && my >= btnY1 && my <= btnY2;
        drawBox(gg, btnX1 - 1, btnY1 - 1, btnX2 + 1, btnY2 + 1, hover ? 0xFFFFFFFF : accent, hover ? accent : 0xFF1E293B);
        drawBox(gg, btnX1, btnY1, btnX2, btnY2, hover ? 0xFF1E293B : 0xFF0F172A, 0xFF090D16);
        drawBox(gg, btnX1 + 4, btnY1 + 7, btnX1 + 10, btnY1 + 13, accent, accent);
        drawLabel(gg, menuOpenInInventory ? "დახურე სტიქიების პანელი [G]" : "სტიქიების პანელი [G]", 24, 13, 0xFFF8FAFC);

        if (!menuOpenInInventory) {
            shiftPoseZ(gg, -350.0);
            return;
        }

        // 2. DRAW DARK BACKDROP OVERLAY
        drawBox(gg, 0, 0, gw, gh, 0xB8050811, 0xC8050811);

        // 3. COMPUTE PANEL POSITIONS
        int px = Math.max(8, (gw - PANEL_W) / 2);
        int py = Math.max(10, (gh - PANEL_H) / 2);
        // Saved for the click handler, which runs outside rendering and has no screen size of its
        // own.
        lastPx = px;
        lastPy = py;

        // Drop shadow & panel border
        drawBox(gg, px - 3, py - 3, px + PANEL_W + 3, py + PANEL_H + 3, 0x88000000, 0xAA000000);
        // Two boxes, each 1 px larger than the panel, make the accent border: the shadow box goes
        // 3 px out, this one 1 px, then the panel body covers the middle.
        drawBox(gg, px - 1, py - 1, px + PANEL_W + 1, py + PANEL_H + 1, accent, 0xFF1E293B);
        drawBox(gg, px, py, px + PANEL_W, py + PANEL_H, 0xFA0B0F19, 0xFA111827);

        // 4. DRAW HEADER
        drawBox(gg, px, py, px + PANEL_W, py + 26, 0xFF161F33, 0xFF0F172A);
        drawBox(gg, px, py + 25, px + PANEL_W, py + 26, accent, accent);
        drawLabel(gg, "✦ ELEMENTAL MASTERS", px + 10, py + 9, 0xFFFBBF24);
        drawLabel(gg, "|  " + getElementTitle(), px + 132, py + 9, 0xFF38BDF8);

        // Close Panel Button
        boolean closeHover = mx >= px + PANEL_W - 24 && mx <= px + PANEL_W - 6 && my >= py + 4 && my <= py + 22;
        // An 18x18 close square inset 6 px from the right edge. The click handler checks the same
        // bounds before anything else inside the panel.
        drawBox(gg, px + PANEL_W - 24, py + 4, px + PANEL_W - 6, py + 22, closeHover ? 0xFFEF4444 : 0xFF1E293B, closeHover ? 0xFFB91C1C : 0xFF0F172A);
        drawLabel(gg, "✕", px + PANEL_W - 18, py + 9, 0xFFFFFFFF);

        // 5. DRAW TAB STRIP NAVIGATION
        String[] tabNames = {"1. სტიქია & სამოსი", "2. აფგრეიდები (Lv)", "3. კომბინაციები"};
        int tabW = 116;
        for (int i = 0; i < 3; i++) {
            // Tabs step 118 px (116 wide plus a 2 px gap), so they start at px+10, px+128 and
            // px+246, and the last ends at px+362, inside the 368 width.
            int tx = px + 10 + i * (tabW + 2);
            int ty = py + 30;
            boolean selTab = activeTab == i;
            boolean hovTab = mx >= tx && mx <= tx + tabW && my >= ty && my <= ty + 20;

            drawBox(gg, tx, ty, tx + tabW, ty + 20, selTab ? 0xFF1E293B : hovTab ? 0xFF172033 : 0xFF0D1322, selTab ? 0xFF151E30 : 0xFF090D18);
            if (selTab) drawBox(gg, tx, ty + 18, tx + tabW, ty + 20, accent, accent);

            drawLabel(gg, tabNames[i], tx + 8, ty + 6, selTab ? 0xFFFFFFFF : hovTab ? 0xFFE2E8F0 : 0xFF94A3B8);
        }

        // 6. DRAW TAB CONTENT
        int contentY = py + 30 + 24;
        // Content starts 54 px below the panel top: 30 to the tab strip plus 24 for the tabs and
        // spacing.
        if (activeTab == 0) {
            renderElementsAndArmorTab(gg, px, contentY, mx, my);
        } else if (activeTab == 1) {
            renderUpgradesTab(gg, px, contentY, mx, my);
        } else {
            renderCombosTab(gg, px, contentY);
        }

        // 7. DRAW FOOTER STATUS BANNER
        drawBox(gg, px, py + PANEL_H - 19, px + PANEL_W, py + PANEL_H, 0xFF090D16, 0xFF060911);
        // A 1 px line across the top of the 19 px footer separates it from the content.
        drawBox(gg, px, py + PANEL_H - 19, px + PANEL_W, py + PANEL_H - 18, 0xFF1E293B, 0xFF1E293B);
        drawLabel(gg, statusBanner, px + 10, py + PANEL_H - 13, 0xFFA7F3D0);

        shiftPoseZ(gg, -350.0);
    }

    // ==========================================
    // TAB 1: ELEMENTS & ARMOR SUITS
    // ==========================================
    private void renderElementsAndArmorTab(net.minecraft.client.gui.GuiGraphics gg, int tx, int ty, int mx, int my) {
        // --- SECTION 1: ELEMENT CARDS (TIER II variants once evolved) ---
        if (evolvedTier2) {
            // Cards are 170x46 in columns at tx+10 and tx+188 and rows at ty+2 and ty+52. The
            // click handler repeats these bounds and maps top-left, top-right, bottom-left and
            // bottom-right to indexes 1 to 4 and actions 10 to 13.
            drawElementCard(gg, tx + 10, ty + 2, 170, 46, mx, my, 1, "🔥 ცეცხლი [⚡ TIER II]", "2x დრაკონის ალი • სწრაფი სროლა", "⚡⚡ 2-3 მეხის შტორმი & წითელი რკინა", 0xFF991B1B, 0xFF450A0A, 0xFFFBBF24);
            drawElementCard(gg, tx + 188, ty + 2, 170, 46, mx, my, 2, "💧 წყალი [TIER II]", "ცუნამის ჭავლი • ყინულის გალია", "❄️ მყისიერი გაყინვა & ლურჯი რკინა", 0xFF075985, 0xFF082F49, 0xFFFBBF24);
            drawElementCard(gg, tx + 10, ty + 52, 170, 46, mx, my, 3, "🪨 მიწა [TIER II]", "მეტეორის ლოდი • 5x4 ციხესიმაგრე", "🌋 ლავის & მაგმის გაჩენა + რკინა", 0xFF92400E, 0xFF451A03, 0xFFFBBF24);
            drawElementCard(gg, tx + 188, ty + 52, 170, 46, mx, my, 4, "🌪️ ჰაერი [TIER II]", "ბგერითი ტალღა • ვაკუუმის ფარი", "🌪️ სუპერ-ტორნადო & კვარცის რკინა", 0xFF334155, 0xFF0F172A, 0xFFFBBF24);
        } else {
            drawElementCard(gg, tx + 10, ty + 2, 170, 46, mx, my, 1, "🔥 ცეცხლის სტიქია", "სწრაფი შეტევა • ლურჯი ცეცხლი", "⚡ ელვა-დენი & რეაქტიული ფრენა", 0xFF7F1D1D, 0xFF450A0A, 0xFFEF4444);
            drawElementCard(gg, tx + 188, ty + 2, 170, 46, mx, my, 2, "💧 წყლის სტიქია", "წყლის მათრახი • ❄️ გაყინვა", "🩸 სისხლის მართვა & მკურნალობა", 0xFF0C4A6E, 0xFF082F49, 0xFF06B6D4);
            drawElementCard(gg, tx + 10, ty + 52, 170, 46, mx, my, 3, "🪨 მიწის სტიქია", "ქვის სროლა • 3x3 კედელი", "🌋 ლავის შტორმი & მეტალის ჯავშანი", 0xFF78350F, 0xFF451A03, 0xFFF59E0B);
            drawElementCard(gg, tx + 188, ty + 52, 170, 46, mx, my, 4, "🌪️ ჰაერის სტიქია", "ჰაერის დარტყმა • ქარის ფარი", "🌪️ ტორნადო, ფრენა & პროექცია", 0xFF1E293B, 0xFF0F172A, 0xFF38BDF8);
        }

        // --- SECTION 2: LEATHER/IRON ARMOR SUIT STATUS & BUTTONS ---
        drawBox(gg, tx + 10, ty + 101, tx + PANEL_W - 10, ty + 116, 0xFF111827, 0xFF0D1322);
        // The checks run in order: evolved first, then all maxed, then locked. So after evolving,
        // the maxed message never shows.
        if (evolvedTier2) {
            drawLabel(gg, "👑 TIER II გაღვიძებულია: 4/4 სტიქიის რკინის ჯავშანი (3.5x ზიანი, 2x მეხი & სუპერ-სიჩქარე!)", tx + 14, ty + 105, 0xFF4ADE80);
        } else if (isAllMaxed()) {
            drawLabel(gg, "✨ ყველა აფგრეიდი MAX (5/5)-ზეა! ქვემოთ გაიხსნა TIER II სტიქიის ევოლუციის ღილაკი!", tx + 14, ty + 105, 0xFFFDE047);
        } else {
            drawLabel(gg, "🔒 გააძლიერე 4-ვე პარამეტრი Lv.5-მდე [2. აფგრეიდები]-ში რკინის ჯავშნისა და TIER II-ის გასახსნელად!", tx + 14, ty + 105, 0xFF94A3B8);
        }

        // The main button has the same 224x20 box in all three states. The click handler reads
        // isAllMaxed at click time to choose between evolve (16) and leather (14), which matches
        // the label drawn.
        if (evolvedTier2) {
            drawModernButton(gg, tx + 10, ty + 119, 224, 20, mx, my, "🛡️ განაახლე 4/4 სტიქიის რკინის ჯავშანი", 0xFFB45309, 0xFF78350F, 0xFFFBBF24);
        } else if (isAllMaxed()) {
            drawModernButton(gg, tx + 10, ty + 119, 224, 20, mx, my, "⚡ გააღვიძე TIER II + რკინის ჯავშანი!", 0xFF9333EA, 0xFF581C87, 0xFFFDE047);
        } else {
            drawModernButton(gg, tx + 10, ty + 119, 224, 20, mx, my, "👕 ჩაიცვი 4/4 ტყავი (ან ⬆ 5/5 ტაბ 2-ში)", 0xFF065F46, 0xFF064E3B, 0xFF10B981);
        }
        // The toggle spans tx+238 to tx+358. The click handler checks px+238 to px+358, which
        // match because this method is passed px as tx.
        drawModernButton(gg, tx + 238, ty + 119, 120, 20, mx, my, castOnlyEmptyHand ? "✋ მხოლოდ ცარიელი" : "✋ სროლა: ყოველთვის", 0xFF3730A3, 0xFF1E1B4B, 0xFF818CF8);
    }

    private void drawElementCard(net.minecraft.client.gui.GuiGraphics gg, int x, int y, int w, int h, int mx, int my, int idx, String title, String subDesc, String extraDesc, int baseColor, int bottomColor, int accentColor) {
        boolean isSel = selectedElementIdx == idx;
        boolean hov = mx >= x && mx <= x + w && my >= y && my <= y + h;
        int borderCol = isSel ? 0xFFFBBF24 : hov ? accentColor : 0xFF334155;
        drawBox(gg, x - 1, y - 1, x + w + 1, y + h + 1, borderCol, borderCol);
        // Hover brightens the top color by adding 0x15 to each RGB byte of the ARGB int. For
        // example, 0xFF7F1D1D becomes 0xFF943232.
        drawBox(gg, x, y, x + w, y + h, hov ? baseColor + 0x151515 : baseColor, bottomColor);
        // A 4 px strip of the card's own accent on its left edge.
        drawBox(gg, x, y, x + 4, y + h, accentColor, accentColor);
        drawLabel(gg, title + (isSel ? "  [✓]" : ""), x + 9, y + 5, isSel ? 0xFFFDE047 : 0xFFFFFFFF);
        drawLabel(gg, subDesc, x + 9, y + 19, 0xFFE2E8F0);
        drawLabel(gg, extraDesc, x + 9, y + 31, 0xFF94A3B8);
    }

    // ==========================================
    // TAB 2: UPGRADE CARDS
    // ==========================================
    private void renderUpgradesTab(net.minecraft.client.gui.GuiGraphics gg, int tx, int ty, int mx, int my) {
        // These descriptions are computed locally from the levels. Power shows level×25, so level
        // 3 reads +75%. Chi shows 75+25×level, so 1 reads 100 and 5 reads 200.
        drawUpgradeCard(gg, tx + 10, ty + 4, 170, 64, mx, my, "🔥 შეტევის სიმძლავრე", "ზიანი: +" + (powerLevel * 25) + "% ყველა დარტყმაზე", powerLevel, 0xFFEA580C, 0xFF7C2D12);
        drawUpgradeCard(gg, tx + 188, ty + 4, 170, 64, mx, my, "💠 Chi ენერგიის რეზერვი", "მაქს. Chi: " + (75 + chiLevel * 25) + " & სწრაფი აღდგენა", chiLevel, 0xFF0D9488, 0xFF115E59);
        drawUpgradeCard(gg, tx + 10, ty + 74, 170, 64, mx, my, "🚀 ფრენის სიჩქარე", "ჰაერში სისწრაფე: დონე " + flightSpeedLevel + " / 5", flightSpeedLevel, 0xFF2563EB, 0xFF1E3A8A);
        drawUpgradeCard(gg, tx + 188, ty + 74, 170, 64, mx, my, "🏔️ ფრენის მაქს. სიმაღლე", "ჭერი: " + getMaxHeightBlocks() + " ბლოკი მიწიდან", flightHeightLevel, 0xFF9333EA, 0xFF581C87);
    }

    private void drawUpgradeCard(net.minecraft.client.gui.GuiGraphics gg, int x, int y, int w, int h, int mx, int my, String title, String desc, int level, int accentColor, int barColor) {
        boolean hov = mx >= x && mx <= x + w && my >= y && my <= y + h;
        // Hover swaps the border to the card's accent on top and gold on the bottom. The whole
        // card is the hover area, but the click handler treats a click anywhere on the card as an
        // upgrade.
        drawBox(gg, x - 1, y - 1, x + w + 1, y + h + 1, hov ? accentColor : 0xFF334155, hov ? 0xFFFBBF24 : 0xFF1E293B);
        drawBox(gg, x, y, x + w, y + h, 0xFF111827, 0xFF0B0F19);

        drawLabel(gg, title, x + 8, y + 6, 0xFFFFFFFF);
        drawLabel(gg, "Lv." + level + "/5", x + w - 36, y + 6, 0xFFFDE047);
        drawLabel(gg, desc, x + 8, y + 19, 0xFF94A3B8);

        int bw = 28;
        // Five 28 px segments step 31 px, so the last ends at x+160 inside the 170 card. Segment i
        // is filled when i < level, so level 3 fills the first three.
        for (int i = 0; i < 5; i++) {
            int bx = x + 8 + i * (bw + 3);
            boolean achieved = i < level;
            drawBox(gg, bx, y + 32, bx + bw, y + 39, achieved ? accentColor : 0xFF1E293B, achieved ? barColor : 0xFF0F172A);
        }

        // At level 5 the button reads as maxed. The click handler still sends the upgrade action
        // in that case.
        String buttonTxt = level >= 5 ? "✓ მაქსიმალური დონე (MAX)" : "⬆ გაძლიერება (+1 დონე)";
        drawBox(gg, x + 8, y + 43, x + w - 8, y + 59, hov ? accentColor : barColor, 0xFF090D16);
        drawLabel(gg, buttonTxt, x + 22, y + 47, level >= 5 ? 0xFF4ADE80 : 0xFFFFFFFF);
    }

    // ==========================================
    // TAB 3: COMBO OVERVIEW (per element, TIER II variants once evolved)
    // ==========================================
    private void renderCombosTab(net.minecraft.client.gui.GuiGraphics gg, int tx, int ty) {
        String combo1, combo2, combo3, combo4, combo5;
        // The element picks the text branch, and evolvedTier2 picks the tier inside it. Any index
        // other than 1 to 3 shows the Air texts. These rows are display only; they send no
        // actions.
        if (selectedElementIdx == 1) {
            if (evolvedTier2) {
                combo1 = "🔥💙 [TIER II] ორმაგი დრაკონის ალი + სისწრაფე (6 Chi)";
                combo2 = "☀️ [TIER II] 360° სუპერნოვას ფარი + ოქროს გულები";
                combo3 = "☄️ [TIER II] ლურჯი პლაზმის მეტეორის სხივი (20 Chi)";
                combo4 = "⚡⚡ [TIER II] 2-3 მეხის შტორმი & აფეთქება გადახურების გარეშე!";
                combo5 = "🚀 [TIER II] წითელი/ლურჯი ალით სუპერ-ფრენა (48 ბლოკი)";
            } else {
                combo1 = "🔥 ცეცხლის სწრაფი გასროლა (8 Chi)";
                combo2 = "🛡️ ცეცხლის კედელი და დაცვა (25 Chi)";
                combo3 = "💙 ლურჯი ცეცხლის ძლიერი ტალღა (30 Chi)";
                combo4 = "⚡ ელვის (დენის) სხივი და აფეთქება (45 Chi)";
                combo5 = "🚀 ფეხებიდან ცეცხლით ფრენა (ჭერი: " + getMaxHeightBlocks() + " ბლოკი)";
            }
        } else if (selectedElementIdx == 2) {
            if (evolvedTier2) {
                combo1 = "🌊 [TIER II] ცუნამის ორმაგი ჭავლი + სისწრაფე";
                combo2 = "❄️ [TIER II] აბსოლუტური ყინვა — ყინულის გალიაში სვამს მტერს!";
                combo3 = "🏔️❄️ [TIER II] 50-ბლოკიანი გიგანტური წვეტიანი ყინულის მთა!";
                combo4 = "🩸❄️ [TIER II] მასობრივი სისხლის მართვა & ლურჯი ყინულის ციხე";
                combo5 = "🛡️ [TIER II] ლურჯი ტრიმის რკინის ჯავშანი (3.5x ძალა)";
            } else {
                combo1 = "💧 წყლის მათრახი — ასველებს მტერს (12 Chi)";
                combo2 = "❄️ წყლის ფარი & მტრის მყისიერი გაყინვა (20 Chi)";
                combo3 = "🏔️❄️ 50-ბლოკიანი წვეტიანი ყინულის მთა წინ (25 Chi)";
                combo4 = "🩸 სისხლის მართვა და 💚 მკურნალობა (40 Chi)";
                combo5 = "🌊 წყალთან ახლოს ავტომატური ავსება";
            }
        } else if (selectedElementIdx == 3) {
            if (evolvedTier2) {
                combo1 = "☄️ [TIER II] რკინისა და ქვის მეტეორის ზალპი";
                combo2 = "🏰 [TIER II] 5x4 რკინისა და ობსიდიანის ციხესიმაგრე";
                combo3 = "🏰 [TIER II] 360° ქვის ციხესიმაგრე (5მ) & მიწისძვრა";
                combo4 = "🌋 [TIER II] ვულკანის ლავისა და მაგმის გაჩენა მოედანზე!";
                combo5 = "⛰️ [TIER II] 2x Space: ქვემოთ მიწა & 3x სიმაღლეზე ახტომა!";
            } else {
                combo1 = "🪨 ქვის ამოწევა და გასროლა (15 Chi)";
                combo2 = "🧱 3x3 დროებითი მიწის კედელი (30 Chi)";
                combo3 = "🏰 360° ქვის კედელი გარშემო (5 ბლოკის დიამეტრზე)";
                combo4 = "🌋 ლავისა და მაგმის ბლოკების გაჩენა (40 Chi)";
                combo5 = "⛰️ 2x Space: ქვემოთ მიწის გაჩენა & 3x მაღლა ახტომა (10 Chi)";
            }
        } else {
            if (evolvedTier2) {
                combo1 = "💨 [TIER II] ბგერითი ტალღა (Sonic Boom) + Speed III";
                combo2 = "🌬️ [TIER II] ქარის ტყორცნა — Knockback VI (15 ბლოკზე!)";
                combo3 = "🌪️ [TIER II] გიგანტური დამანგრეველი სუპერ-ტორნადო";
                combo4 = "👻💨 [TIER II] სულიერი პროექცია + ქარიშხლის ტალღა";
                combo5 = "🕊️ [TIER II] სუპერ-სწრაფი ფრენა (ჭერი: 48 ბლოკი)";
            } else {
                combo1 = "🌪️ ჰაერის სწრაფი დარტყმა (10 Chi)";
                combo2 = "🌬️ ჰაერის გასროლა — Knockback VI (10-15 ბლოკზე, 15 Chi)";
                combo3 = "🌀 ტორნადოს მორევი — ჰაერში აგდება (30 Chi)";
                combo4 = "👻 სულიერი პროექცია — 8 წმ დაზვერვა (45 Chi)";
                combo5 = "🕊️ ქარის ნაკადით ფრენა (ჭერი: " + getMaxHeightBlocks() + " ბლოკი)";
            }
        }

        drawComboRow(gg, tx + 10, ty + 4, "მარცხენა კლიკი", combo1, 0xFF38BDF8);
        drawComboRow(gg, tx + 10, ty + 31, "მარჯვენა კლიკი", combo2, 0xFF4ADE80);
        drawComboRow(gg, tx + 10, ty + 58, "Shift + მარცხენა", combo3, 0xFFFBBF24);
        drawComboRow(gg, tx + 10, ty + 85, "Shift + მარჯვენა", combo4, 0xFFF472B6);
        // Earth's fifth row is labelled as a double tap and the others as held space. This matches
        // onKeyInput's double tap (action 51) and onClientTick's held-space stream (action 50).
        drawComboRow(gg, tx + 10, ty + 112, selectedElementIdx == 3 ? "2x Space (ორჯერ)" : "Space (ჰაერში)", combo5, 0xFFA78BFA);
    }

    private void drawComboRow(net.minecraft.client.gui.GuiGraphics gg, int x, int y, String title, String details, int colorAccent) {
        // Rows are 23 px tall and drawn 27 px apart. The title column is 108 px wide, and the
        // details text starts at x+116.
        drawBox(gg, x, y, x + PANEL_W - 20, y + 23, 0xFF111827, 0xFF0D1322);
        drawBox(gg, x, y, x + 108, y + 23, 0xFF1E293B, 0xFF151E30);
        drawBox(gg, x, y, x + 3, y + 23, colorAccent, colorAccent);
        drawLabel(gg, title, x + 8, y + 7, colorAccent);
        drawLabel(gg, details, x + 116, y + 7, 0xFFF1F5F9);
    }

    private void drawModernButton(net.minecraft.client.gui.GuiGraphics gg, int x, int y, int w, int h, int mx, int my, String txt, int baseColor, int bottomColor, int borderColor) {
        boolean hov = mx >= x && mx <= x + w && my >= y && my <= y + h;
        // Hover whitens the top border and adds 0x18 to each RGB byte of the base color, the same
        // scheme the element cards use with 0x15.
        drawBox(gg, x - 1, y - 1, x + w + 1, y + h + 1, hov ? 0xFFFFFFFF : borderColor, hov ? borderColor : 0xFF1E293B);
        drawBox(gg, x, y, x + w, y + h, hov ? baseColor + 0x181818 : baseColor, bottomColor);
        drawLabel(gg, txt, x + 7, y + 6, 0xFFFFFFFF);
    }

    // ==========================================
    // SCREEN HOOKS: KEY & MOUSE CLICK EVENTS
    // ==========================================
    @SubscribeEvent
    public void onScreenKeyPressedPre(net.minecraftforge.client.event.ScreenEvent.KeyPressed.Pre event) {
        if (!isInventoryScreen(event.getScreen())) return;
        // Cancelling the Pre event keeps the screen from also handling the G press. Other keys
        // pass through untouched.
        if (event.getKeyCode() == 71) { // GLFW G Key
            menuOpenInInventory = !menuOpenInInventory;
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onScreenMouseClickPre(net.minecraftforge.client.event.ScreenEvent.MouseButtonPressed.Pre event) {
        if (!isInventoryScreen(event.getScreen())) return;
        // Right and middle clicks always reach the inventory, even over the open panel.
        if (event.getButton() != 0) return; // Left mouse click only

        int mx = (int) event.getMouseX();
        int my = (int) event.getMouseY();

        // Inventory Button Click
        if (mx >= 8 && mx <= 186 && my >= 6 && my <= 28) {
            // The toggle button is checked first, so it works with the panel open or closed and
            // always consumes the click.
            menuOpenInInventory = !menuOpenInInventory;
            event.setCanceled(true);
            return;
        }

        // With the panel closed, every other click falls through to the inventory unchanged.
        if (!menuOpenInInventory) return;

        // Uses the origin from the last render. If the screen size changed since then, the hit
        // boxes lag one frame behind.
        int px = lastPx;
        int py = lastPy;

        if (mx >= px && mx <= px + PANEL_W && my >= py && my <= py + PANEL_H) {
            // The click is cancelled before any sub-area is tested. So clicks on empty parts of
            // the panel are consumed too.
            event.setCanceled(true); // Keep clicks on the panel from reaching the inventory

            // Close Cross Button
            if (mx >= px + PANEL_W - 24 && mx <= px + PANEL_W - 6 && my >= py + 4 && my <= py + 22) {
                menuOpenInInventory = false;
                return;
            }

            // Header Tabs Clicks
            int tx = px + 10;
            // The tab geometry repeats the renderer: x = px+10+i×118, 116 wide and 20 tall from
            // py+30.
            int tw = 116;
            int ty = py + 30;
            int th = 20;
            if (my >= ty && my <= ty + th) {
                for (int i = 0; i < 3; i++) {
                    int curTx = tx + i * (tw + 2);
                    if (mx >= curTx && mx <= curTx + tw) {
                        activeTab = i;
                        return;
                    }
                }
            }

            // Element Cards / Upgrade Clicks
            int contentY = py + 30 + 24;
            // tx here is px+10, so the left column px+10 to px+180 matches cards drawn at px+10
            // with width 170. The right column px+188 to px+358 matches cards at px+188.
            if (activeTab == 0) {
                // The top row spans contentY+2 to +48 and the bottom row +52 to +98. The 3 px gaps
                // between them hit nothing.
                if (my >= contentY + 2 && my <= contentY + 48) {
                    // Top row: Fire / Water
                    if (mx >= tx && mx <= tx + 170) {
                        selectedElementIdx = 1;
                        statusBanner = evolvedTier2 ? "👑 არჩეულია 🔥 ცეცხლი [TIER II] + ჩაცმულია წითელი ტრიმის რკინის ჯავშანი!" : "✓ არჩეულია 🔥 ცეცხლის სტიქია და ჩაცმულია 4/4 ცეცხლის ტყავის სამოსი!";
                        // Local state and the banner change before the action goes out. If the
                        // send is dropped, the panel still shows the new element.
                        sendAction(10);
                    } else if (mx >= px + 188 && mx <= px + PANEL_W - 10) {
                        selectedElementIdx = 2;
                        statusBanner = evolvedTier2 ? "👑 არჩეულია 💧 წყალი [TIER II] + ჩაცმულია ლურჯი ტრიმის რკინის ჯავშანი!" : "✓ არჩეულია 💧 წყლის სტიქია და ჩაცმულია 4/4 წყლის ტყავის სამოსი!";
                        sendAction(11);
                    }
                } else if (my >= contentY + 52 && my <= contentY + 98) {
                    // Bottom row: Earth / Air
                    if (mx >= tx && mx <= tx + 170) {
                        selectedElementIdx = 3;
                        statusBanner = evolvedTier2 ? "👑 არჩეულია 🪨 მიწა [TIER II] + ჩაცმულია ზურმუხტის ტრიმის რკინის ჯავშანი!" : "✓ არჩეულია 🪨 მიწის სტიქია და ჩაცმულია 4/4 მიწის ტყავის სამოსი!";
                        sendAction(12);
                    } else if (mx >= px + 188 && mx <= px + PANEL_W - 10) {
                        selectedElementIdx = 4;
                        statusBanner = evolvedTier2 ? "👑 არჩეულია 🌪️ ჰაერი [TIER II] + ჩაცმულია კვარცის ტრიმის რკინის ჯავშანი!" : "✓ არჩეულია 🌪️ ჰაერის სტიქია და ჩაცმულია 4/4 ჰაერის ტყავის სამოსი!";
                        sendAction(13);
                    }
                } else if (my >= contentY + 100 + 19 && my <= contentY + 100 + 39) {
                    // Armor / evolve button and cast-mode toggle
                    int btnY = contentY + 119;
                    if (my >= btnY && my <= btnY + 20) {
                        if (mx >= tx && mx <= tx + 224) {
                            // Checked at click time, so the evolve action 16 goes out only once
                            // all four levels are 5. Otherwise the leather action 14 is sent.
                            if (isAllMaxed()) {
                                evolvedTier2 = true;
                                statusBanner = "⚡ TIER II ზე-სტიქია გაღვიძებულია! ჩაცმულია 4/4 სტიქიის რკინის ჯავშანი და გაიხსნა 2x მეხი & ახალი ძალები!";
                                sendAction(16);
                            } else {
                                statusBanner = "✓ 4/4 ტყავის სამოსი ჩაცმულია! (რკინის ჯავშნისა და TIER II-ისთვის აიყვანე 4-ვე აფგრეიდი Lv.5-ზე!)";
                                sendAction(14);
                            }
                        } else if (mx >= px + 238 && mx <= px + 358) {
                            castOnlyEmptyHand = !castOnlyEmptyHand;
                            statusBanner = castOnlyEmptyHand ? "✋ რეჟიმი: სროლა მხოლოდ ცარიელი ხელით" : "✋ რეჟიმი: ყოველთვის სროლა (ნებისმიერი ნივთით ხელში)";
                            sendAction(15);
                        }
                    }
                }
            } else if (activeTab == 1) {
                if (my >= contentY + 4 && my <= contentY + 68) {
                    if (mx >= tx && mx <= tx + 170) {
                        // The level is capped at 5, but the banner and the action are still sent
                        // on every click. For example, clicking at Lv.5 keeps 5 and sends 20
                        // again.
                        if (powerLevel < 5) powerLevel++;
                        statusBanner = "⬆ შეტევის სიმძლავრე გაძლიერდა: Lv." + powerLevel + "/5!";
                        sendAction(20);
                    } else if (mx >= px + 188 && mx <= px + PANEL_W - 10) {
                        if (chiLevel < 5) chiLevel++;
                        statusBanner = "⬆ Chi ენერგიის რეზერვი გაძლიერდა: Lv." + chiLevel + "/5!";
                        sendAction(23);
                    }
                } else if (my >= contentY + 74 && my <= contentY + 138) {
                    if (mx >= tx && mx <= tx + 170) {
                        if (flightSpeedLevel < 5) flightSpeedLevel++;
                        statusBanner = "⬆ ფრენის სიჩქარე გაძლიერდა: Lv." + flightSpeedLevel + "/5!";
                        sendAction(21);
                    } else if (mx >= px + 188 && mx <= px + PANEL_W - 10) {
                        if (flightHeightLevel < 5) flightHeightLevel++;
                        // This banner check sits only on the height card. Maxing the other three
                        // last gives the plain upgrade banner.
                        if (isAllMaxed()) {
                            statusBanner = "✨ ყველა აფგრეიდი MAX (5/5)-ზეა! გადადი [1. სტიქია & სამოსი]-ზე TIER II-ისა და რკინის ჯავშნის გასახსნელად!";
                        } else {
                            statusBanner = "⬆ ფრენის მაქს. სიმაღლე გაიზარდა: " + getMaxHeightBlocks() + " ბლოკამდე!";
                        }
                        sendAction(22);
                    }
                }
            }
            // Any click inside the panel ends here, whether or not a control was hit.
            return;
        } else {
            // A left click outside the panel closes it and is cancelled. That click does not reach
            // the inventory underneath.
            menuOpenInInventory = false;
            event.setCanceled(true);
            return;
        }
    }

    // ==========================================
    // EVENT HOOK: KEY BIND & FLIGHT LISTENERS
    // ==========================================
    @SubscribeEvent
    public void onKeyInput(net.minecraftforge.client.event.InputEvent.Key event) {
        int key = event.getKey();
        int action = event.getAction(); // 1=press, 0=release, 2=repeat

        // Shift counts as held on press and on repeat, and as released only on action 0. No screen
        // check is made, so shift is tracked with screens open too.
        if (key == 340 || key == 344) shiftHeld = action != 0; // Shift Left & Right
        if (key == 32) { // Spacebar
            // Double taps count only while no screen is open and only on the initial press, not on
            // repeats.
            if (action == 1 && isGameplayActiveNoScreen()) {
                long now = System.currentTimeMillis();
                if (now - lastSpaceTapTimeMs <= 420) { // <=420ms gap = Double tap!
                    // For example, taps at 1000 ms and 1300 ms are 300 ms apart, which sends 51
                    // and resets the stamp to 0. A third tap at 1500 ms then measures 1500 from 0,
                    // above 420, and becomes a new first tap.
                    lastSpaceTapTimeMs = 0;
                    sendAction(51);
                } else {
                    lastSpaceTapTimeMs = now;
                }
            }
            // This is updated even with a screen open. onClientTick clears it on the next tick
            // while screens are rendering.
            spaceHeld = action != 0;
        }
    }

    @SubscribeEvent
    public void onMouseButtonPre(net.minecraftforge.client.event.InputEvent.MouseButton.Pre event) {
        // Only presses (action 1) count. Releases and repeats are ignored, and the event is not
        // cancelled, so vanilla still handles the click.
        if (event.getAction() != 1) return;
        if (!isGameplayActiveNoScreen()) return;

        int button = event.getButton();

        if (button == 0) { // Left Click
            // Action ids: left 1, shift-left 3, right 2, shift-right 4. Other buttons send
            // nothing.
            sendAction(shiftHeld ? 3 : 1);
        } else if (button == 1) { // Right Click
            sendAction(shiftHeld ? 4 : 2);
        }
    }

    @SubscribeEvent
    public void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
        // Only the END phase runs, so the counter advances once per client tick.
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
        // With a screen open, held space is dropped. The counter resets on the next screen-free
        // tick where space is not held.
        if (!isGameplayActiveNoScreen()) {
            spaceHeld = false;
            return;
        }

        if (spaceHeld) {
            // The counter increments before the check, so the first send comes on the second held
            // tick. Holding for 5 ticks sends at ticks 2 and 4.
            flightTickCounter++;
            if (flightTickCounter % 2 == 0) { // Send flight ascension action every 2 ticks (10 per second)
                sendAction(50);
            }
        } else {
            flightTickCounter = 0;
        }
    }
}

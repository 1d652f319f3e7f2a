/*
 * Drives the mod through the client's input calls in Main and checks what the panel draws, read
 * back as the text of a rendered frame, and which function commands reach the server. The mod is
 * built once and its state is static, so the tests run in their declared order and each builds on
 * the selections, upgrades and screen left by the one before. ran() keeps a cursor into the shared
 * server's log so each assertion sees only the commands since the previous call.
 */
package com.bravazo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.main.Main;
import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.server.ServerLifecycleHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The mod as Forge joins it: one instance for the run (its state is static), driven through the stand-in client. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BravaZoModTest {
    // The panel as a 480x270 GUI places it: origin 56,28; tab content from y 82
    static final int[] FIRE = {100, 100}, WATER = {300, 100}, EARTH = {100, 150}, AIR = {300, 150};
    static final int[] ARMOUR = {100, 210}, CAST_MODE = {350, 210}, CLOSE = {409, 41};
    static final int[] TAB_UPGRADES = {189, 63}, TAB_COMBOS = {307, 63};
    /**
     * POWER and CHI sit on the same points as FIRE and WATER; a click there means whichever the
     * open tab shows, so tests switch tab first.
     */
    static final int[] POWER = {100, 100}, CHI = {300, 100}, FLIGHT_SPEED = {100, 170}, FLIGHT_HEIGHT = {300, 170};
    static final MinecraftServer server = new MinecraftServer();
    /**
     * How many of the shared server's performed commands ran() has already handed out.
     */
    static int seen;

    @BeforeAll
    static void start() {
        new BravaZoMod();
        ServerLifecycleHooks.handleServerAboutToStart(server);
    }

    static String frame() {
        GuiGraphics gg = Main.frame();
        return gg.texts.stream().map(GuiGraphics.Text::text).collect(Collectors.joining("\n"));
    }

    static boolean click(int[] at) { return Main.click(at[0], at[1], 0); }

    /** The commands the server ran since the last call. */
    static List<String> ran(MinecraftServer on) {
        List<Commands.Performed> all = on.getCommands().performed;
        // Only the shared server keeps a cursor: with 5 commands logged and seen at 3, it returns
        // the last two and seen becomes 5; any other server returns its whole log.
        List<String> out = all.subList(on == server ? seen : 0, all.size()).stream().map(Commands.Performed::command).toList();
        if (on == server) seen = all.size();
        return out;
    }

    static String action(int id) { return "execute as @p at @s run function bravazo:net_action_" + id; }

    static void openPanel() {
        Main.setScreen(new InventoryScreen());
        // Key 71 toggles the panel, so it is pressed only when the panel is not already drawn.
        if (!frame().contains("ELEMENTAL MASTERS")) Main.key(71, 1);
        frame();
    }

    static void play() throws InterruptedException {
        Main.setScreen(null);
        // Waits past the 80 ms after a screen frame during which a click still counts as the
        // screen's, then drops the commands so far.
        Thread.sleep(100);
        ran(server);
    }

    @Test @Order(1)
    void panelOpensAndClosesOnInventoryOnly() {
        Main.setScreen(new InventoryScreen());
        assertFalse(frame().contains("ELEMENTAL MASTERS"));
        assertTrue(Main.key(71, 1));
        assertTrue(frame().contains("ELEMENTAL MASTERS"));
        assertTrue(Main.key(71, 1));
        assertFalse(frame().contains("ELEMENTAL MASTERS"));
        assertTrue(Main.click(100, 15, 0));
        assertTrue(frame().contains("დახურე სტიქიების პანელი [G]"));
        assertTrue(click(CLOSE));
        assertFalse(frame().contains("ELEMENTAL MASTERS"));
        Main.key(71, 1);
        frame();
        // With the panel open, a click outside it closes the panel and is still reported as taken.
        assertTrue(Main.click(20, 260, 0), "a click outside the panel is kept from the inventory");
        assertFalse(frame().contains("ELEMENTAL MASTERS"));

        // A screen that is not the inventory gets no panel: the key and click pass through,
        // nothing is drawn and no command is sent.
        Main.setScreen(new Screen() {});
        assertFalse(Main.key(71, 1));
        assertEquals("", frame());
        assertFalse(Main.click(100, 15, 0));
        assertTrue(ran(server).isEmpty());
    }

    @Test @Order(2)
    void elementCardsSelectAndCastModeToggles() {
        openPanel();
        int[][] cards = {FIRE, WATER, EARTH, AIR};
        String[] titles = {"|  🔥 ცეცხლის ოსტატი [TIER I", "|  💧 წყლის ოსტატი", "|  🪨 მიწის ოსტატი", "|  🌪️ ჰაერის ოსტატი"};
        for (int i = 0; i < 4; i++) {
            assertTrue(click(cards[i]));
            assertTrue(frame().contains(titles[i]));
            // Card i sends action 10 + i, so EARTH at i = 2 sends 12.
            assertEquals(List.of(action(10 + i)), ran(server));
        }
        assertTrue(frame().contains("✋ სროლა: ყოველთვის"));
        click(CAST_MODE);
        assertTrue(frame().contains("✋ მხოლოდ ცარიელი"));
        assertEquals(List.of(action(15)), ran(server));
    }

    @Test @Order(3)
    void combosTabListsTheSelectedElementsFive() {
        openPanel();
        click(EARTH);
        click(TAB_COMBOS);
        String drawn = frame();
        for (String combo : new String[]{"🪨 ქვის ამოწევა და გასროლა (15 Chi)", "🧱 3x3 დროებითი მიწის კედელი (30 Chi)", "🏰 360° ქვის კედელი გარშემო (5 ბლოკის დიამეტრზე)",
                "🌋 ლავისა და მაგმის ბლოკების გაჩენა (40 Chi)", "⛰️ 2x Space: ქვემოთ მიწის გაჩენა & 3x მაღლა ახტომა (10 Chi)", "2x Space (ორჯერ)"}) {
            assertTrue(drawn.contains(combo), combo);
        }
        assertFalse(drawn.contains("ცეცხლის სწრაფი გასროლა"));
    }

    @Test @Order(4)
    void upgradesStopAtFiveAndUnlockTierTwo() {
        openPanel();
        click(TAB_UPGRADES);
        ran(server);
        for (int i = 0; i < 6; i++) click(POWER);
        assertTrue(frame().contains("ზიანი: +125% ყველა დარტყმაზე"));
        assertEquals(List.of(action(20), action(20), action(20), action(20), action(20), action(20)), ran(server));

        // The first tab, left of TAB_UPGRADES, holds the cards and ARMOUR; with upgrades still
        // below their cap, armour sends 14 and stays at tier I.
        click(new int[]{100, 63});
        click(ARMOUR);
        assertEquals(List.of(action(14)), ran(server));
        assertTrue(frame().contains("[TIER I • ტყავი]"));

        click(TAB_UPGRADES);
        // Four clicks each take CHI, FLIGHT_SPEED and FLIGHT_HEIGHT to 5, so together with POWER,
        // which stopped at 5 despite six clicks, exactly four lines read Lv.5/5.
        for (int i = 0; i < 4; i++) {
            click(CHI);
            click(FLIGHT_SPEED);
            click(FLIGHT_HEIGHT);
        }
        String upgrades = frame();
        assertEquals(4, upgrades.split("Lv.5/5", -1).length - 1);
        assertTrue(upgrades.contains("მაქს. Chi: 200") && upgrades.contains("ჭერი: 32 ბლოკი"));
        // Each round clicks CHI, FLIGHT_SPEED, FLIGHT_HEIGHT, which send 23, 21 and 22.
        assertEquals(List.of(action(23), action(21), action(22)), ran(server).subList(0, 3));

        click(new int[]{100, 63});
        click(ARMOUR);
        // With all four upgrades at 5, ARMOUR sends 16 instead of 14 and the title moves to tier
        // II; a second click sends 16 again.
        assertEquals(List.of(action(16)), ran(server));
        assertTrue(frame().contains("[⚡ TIER II • რკინის ჯავშანი]"));
        click(ARMOUR);
        assertEquals(List.of(action(16)), ran(server));

        click(TAB_COMBOS);
        assertTrue(frame().contains("⛰️ [TIER II] 2x Space: ქვემოთ მიწა & 3x სიმაღლეზე ახტომა!"));
    }

    @Test @Order(5)
    void clicksInPlayCastAndShiftPicksTheSecondPair() throws InterruptedException {
        // In play, left (0) and right (1) buttons send 1 and 2; with key 340 held left sends 3,
        // and with key 344 held right sends 4.
        play();
        Main.click(240, 135, 0);
        Main.click(240, 135, 1);
        Main.key(340, 1);
        Main.click(240, 135, 0);
        Main.key(340, 0);
        Main.key(344, 1);
        Main.click(240, 135, 1);
        Main.key(344, 0);
        assertEquals(List.of(action(1), action(2), action(3), action(4)), ran(server));

        Main.setScreen(new InventoryScreen());
        // A frame drawn just before closing makes the next click, within 80 ms, belong to the
        // screen, so nothing is cast.
        frame();
        Main.setScreen(null);
        Main.click(240, 135, 0);
        assertTrue(ran(server).isEmpty(), "a click within 80 ms of a screen frame is the screen's");
    }

    @Test @Order(6)
    void heldSpaceFliesAndDoubleSpaceJumps() throws InterruptedException {
        play();
        Main.key(32, 1);
        // Space (32) held across four ticks and the two after its release sends action 50 twice.
        for (int i = 0; i < 4; i++) Main.tick();
        Main.key(32, 0);
        Main.tick();
        Main.tick();
        assertEquals(List.of(action(50), action(50)), ran(server));

        // Waits so the next press counts as a first one: alone it sends nothing, and a second
        // press straight after sends action 51.
        Thread.sleep(450);
        Main.key(32, 1);
        Main.key(32, 0);
        assertTrue(ran(server).isEmpty());
        Main.key(32, 1);
        Main.key(32, 0);
        assertEquals(List.of(action(51)), ran(server));
    }

    @Test @Order(7)
    void onADedicatedServerActionsRunAsTheSendingPlayer() throws InterruptedException {
        play();
        MinecraftServer dedicated = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(dedicated, UUID.randomUUID());
        // With the shared server stopped and a player connected, packets go through SimpleChannel
        // to the dedicated server, which is current only while the consumer runs.
        ServerLifecycleHooks.handleServerStopped(server);
        SimpleChannel.connectToServer(player);
        try {
            // Sent directly, and then by a click in play, each action runs as the player's UUID on
            // the dedicated server.
            BravaZoMod.CHANNEL.sendToServer(new BravaZoMod.ActionPacket(22));
            Main.click(240, 135, 0);
        } finally {
            SimpleChannel.connectToServer(null);
            ServerLifecycleHooks.handleServerAboutToStart(server);
        }
        String as = "execute as " + player.getStringUUID() + " at @s run function bravazo:net_action_";
        assertEquals(List.of(as + 22, as + 1), ran(dedicated));
        assertTrue(ran(server).isEmpty());
    }
}

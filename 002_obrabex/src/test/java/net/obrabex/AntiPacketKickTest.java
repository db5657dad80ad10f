/*
 * Runs scripted sessions that switch /apk on and off, inject connection errors, and move stone
 * stacks whose custom name is 900,000 characters long. It then checks the chat, inventory, world
 * and client lines that GameRun prints. While the switch is on, a decoder error is reported in
 * chat and the session goes on, but a timeout or an encoder error still disconnects. Pickups,
 * chest quick moves, swaps, placements and creative clones that would bring a second oversized
 * stack into the inventory are refused. With /apk off the same actions go through.
 */
package net.obrabex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.obrabex.testing.GameRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AntiPacketKickTest {
    /**
     * Each test gives one copy of this stack first, so any later attempt to gain another copy runs
     * into the inventory size check.
     */
    private static final String BIG = "stone[custom_name=" + "a".repeat(900_000) + "]";

    @TempDir
    Path dir;

    @Test
    void apkReportsAndSwitchesTheState() throws Exception {
        // The expected text is one unbroken block, so each command must print exactly one line, in
        // this order; bare /apk reports the state just as /apk status does.
        String out = GameRun.run(dir, "/apk", "/apk toggle", "/apk status", "/apk toggle", "/apk off", "/apk on");
        assertTrue(out.contains("[chat] AntiPacketKick is §aENABLED§r\n[chat] §cAntiPacketKick disabled\n"
                + "[chat] AntiPacketKick is §cDISABLED§r\n[chat] §aAntiPacketKick enabled\n"
                + "[chat] §cAntiPacketKick disabled\n[chat] §aAntiPacketKick enabled\n"), out);
    }

    @Test
    void decoderErrorsAreCaughtButTimeoutsStillDisconnect() throws Exception {
        String out = GameRun.run(dir, "connection-error decode boom", "hand", "connection-error timeout", "hand");
        assertTrue(out.contains("[chat] §cCaught exception: io.netty.handler.codec.DecoderException: boom \n[hand] empty"), out);
        assertTrue(out.contains("[client] disconnected: Timed out"), out);
        // No hand line may follow the disconnect, which shows that the second hand command printed
        // nothing once the timeout had closed the connection.
        assertFalse(GameRun.after(out, "disconnected").contains("[hand]"), out);
    }

    @Test
    void encoderErrorsStillDisconnect() throws Exception {
        String out = GameRun.run(dir, "connection-error encode x", "hand");
        assertTrue(out.contains("[client] disconnected: Internal Exception: net.minecraft.class_2548: x"), out);
        assertFalse(out.contains("Caught exception"), out);
    }

    @Test
    void oversizedPickupsStayOnTheGroundUntilApkIsOff() throws Exception {
        // The oversized item at x=0.5 stays on the ground as item#1, while the plain stone
        // summoned next is picked up; only after /apk off is the big stack collected.
        String out = GameRun.run(dir, "/give @s " + BIG, "/summon item 0.5 0 0 " + BIG, "wait 3", "/summon item 0 0 0.5", "wait 2",
                "/apk off", "wait 2");
        String on = out.substring(0, out.indexOf("AntiPacketKick disabled"));
        assertTrue(on.contains("[frame] entities: item#1 |"), out);
        assertTrue(on.contains("[world] picked up minecraft:stone x1\n"), out);
        assertFalse(on.contains("picked up minecraft:stone x1 custom_name"), out);
        assertTrue(GameRun.after(out, "AntiPacketKick disabled").contains("picked up minecraft:stone x1 custom_name=aaaa"), out);
    }

    @Test
    void oversizedQuickMovesAndSwapsFromTheChestAreRefusedUntilApkIsOff() throws Exception {
        // With the switch on, a quick move and a swap out of chest slot 0 both leave the stack in
        // place; after /apk off the quick move lands it in slot 27, and with /apk back on, moving
        // slot 28 into the chest still succeeds, since it takes bytes out of the inventory.
        String out = GameRun.run(dir, "/give @s " + BIG, "/give @s " + BIG, "open chest", "click 27 0 pickup", "click 0 0 pickup",
                "click 0 0 quick_move", "click 0 0 swap", "inventory", "/apk off", "click 0 0 quick_move", "/apk on", "click 28 0 quick_move", "inventory");
        String refused = GameRun.after(out, "[screen] Chest\n");
        assertTrue(refused.startsWith("[inventory] 0: minecraft:stone x1 custom_name=aaaa"), out);
        assertTrue(refused.contains("\n[inventory] 28: minecraft:stone x1 custom_name=aaaa"), out);
        String moved = GameRun.after(out, "AntiPacketKick enabled\n");
        assertTrue(moved.startsWith("[inventory] 0: minecraft:stone x1 custom_name=aaaa"), out);
        assertTrue(moved.contains("\n[inventory] 27: minecraft:stone x1 custom_name=aaaa"), out);
        assertFalse(moved.contains("[inventory] 28:"), out);
    }

    @Test
    void placingCraftingAndCloningOversizedStacksIntoTheInventoryAreChecked() throws Exception {
        // The held copy cannot be put into slot 29 by a plain click or a quick craft, so it stays
        // on the cursor; in creative, cloning the oversized chest stack leaves the cursor empty,
        // while cloning the plain stone given afterwards fills it.
        String out = GameRun.run(dir, "/give @s " + BIG, "/give @s " + BIG, "open chest", "click 27 0 pickup", "click 0 0 pickup",
                "click 0 0 pickup", "click 29 0 pickup", "click 29 0 quick_craft", "inventory",
                "click 0 0 pickup", "/gamemode creative", "click 0 2 clone", "inventory",
                "/give @s stone", "click 27 2 clone", "inventory");
        String held = GameRun.after(out, "[screen] Chest\n");
        assertTrue(held.startsWith("[inventory] 28: minecraft:stone x1 custom_name=aaaa"), out);
        assertTrue(held.contains("\n[inventory] cursor: minecraft:stone x1 custom_name=aaaa"), out);
        String cloned = GameRun.after(out, "game mode to creative\n");
        assertTrue(cloned.startsWith("[inventory] 0: minecraft:stone x1 custom_name=aaaa"), out);
        assertTrue(cloned.contains("\n[inventory] cursor: empty\n"), out);
        assertTrue(GameRun.after(cloned, "Gave 1").contains("[inventory] cursor: minecraft:stone x1\n"), out);
    }
}

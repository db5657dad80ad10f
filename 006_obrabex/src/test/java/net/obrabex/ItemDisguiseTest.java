/*
 * Runs scripted sessions for //itemdisguise, which sets item_model on the held stack to a given
 * item id and names it after that id. In survival the command switches to creative, writes the
 * stack to slot 36 and switches back, even after a refusal. In creative no game-mode change is
 * sent. It refuses an empty hand and unknown ids, and it completes ids on tab.
 */
package net.obrabex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.obrabex.testing.GameRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemDisguiseTest {
    @TempDir
    Path dir;

    @Test
    void mainEntrypointGreets() throws Exception {
        assertTrue(GameRun.run(dir).contains("item-disguise-command - Hello Fabric world!"));
    }

    @Test
    void disguisesTheHeldItemSwitchingToCreativeAndBack() throws Exception {
        String out = GameRun.run(dir, "/give @s stone", "//itemdisguise minecraft:diamond", "hand");
        // The switch to creative is logged before the slot write, so the stack update is sent
        // while in creative.
        assertTrue(out.contains("[server] Set own game mode to creative\n[server] slot 36 set to minecraft:stone x1"), out);
        assertTrue(out.contains("[chat] §aItem Model changed to minecraft:diamond\n[server] Set own game mode to survival"), out);
        // The id minecraft:diamond gives the custom name Diamond.
        assertTrue(out.contains("[hand] minecraft:stone x1 item_model=minecraft:diamond custom_name=Diamond\n"), out);
    }

    @Test
    void aRefusalInSurvivalStillSwitchesBack() throws Exception {
        // The first attempt has an empty hand and the last an unknown id; each refusal must be
        // followed directly by the switch back to survival.
        String out = GameRun.run(dir, "//itemdisguise minecraft:diamond", "/give @s stone", "//itemdisguise minecraft:nope");
        assertTrue(out.contains("[chat] §cYou must hold an item to disguise it.\n[server] Set own game mode to survival"), out);
        assertTrue(out.contains("[chat] §cInvalid item for 'convert item'.\n[server] Set own game mode to survival"), out);
    }

    @Test
    void inCreativeNoSwitchAndTwoWordIdsGetTwoWordNames() throws Exception {
        // An id with an underscore, diamond_sword, becomes the two-word name Diamond Sword.
        String out = GameRun.run(dir, "/gamemode creative", "/give @s stone", "//itemdisguise minecraft:diamond_sword", "hand");
        assertTrue(out.contains("[hand] minecraft:stone x1 item_model=minecraft:diamond_sword custom_name=Diamond Sword"), out);
        // Nothing after the give may mention a game-mode change, because the player is already in
        // creative.
        assertFalse(GameRun.after(out, "Gave 1").contains("Set own game mode"), out);
    }

    @Test
    void refusesEmptyHandsAndNonItemsAndCompletesIds() throws Exception {
        // Completing "minecraft:dia" must list both diamond and diamond_sword, space-separated on
        // one tab line.
        String out = GameRun.run(dir, "/gamemode creative", "//itemdisguise minecraft:diamond", "/give @s stone",
                "//itemdisguise minecraft:nope", "hand", "tab //itemdisguise minecraft:dia");
        assertTrue(out.contains("[chat] §cYou must hold an item to disguise it."), out);
        assertTrue(out.contains("[chat] §cInvalid item for 'convert item'."), out);
        assertTrue(out.contains("[hand] minecraft:stone x1\n"), out);
        assertTrue(out.contains("[tab] minecraft:diamond minecraft:diamond_sword\n"), out);
    }
}

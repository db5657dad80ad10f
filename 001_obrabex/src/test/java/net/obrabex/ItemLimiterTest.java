/*
 * Drives a scripted game session through GameRun in a fresh temporary directory and checks the
 * printed chat and frame lines, plus the JSON saved in config/item-limiter.json. The cases cover
 * setting and reporting the /maxitems limit and refusing negative or non-integer amounts. They
 * also cover starting from a saved limit, and falling back to a limit of 2 when the file is empty
 * or truncated. Finally they check which item entities a frame draws: the nearest first, nothing
 * far outside view distance, and the earlier spawn on a tie.
 */
package net.obrabex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.obrabex.testing.GameRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ItemLimiterTest {
    @TempDir
    Path dir;

    private String config() throws Exception {
        // Strips all whitespace, so the equality checks do not depend on how the saved JSON is
        // indented or broken into lines.
        return Files.readString(dir.resolve("config/item-limiter.json")).replaceAll("\\s", "");
    }

    @Test
    void setsTheLimitAndSavesIt() throws Exception {
        String out = GameRun.run(dir, "/maxitems 3");
        assertTrue(out.contains("[chat] §aMax Item entities set to: §e3"), out);
        assertTrue(out.contains("[chat] §7The change takes effect immediately and has been saved to config!"), out);
        assertEquals("{\"maxItemEntities\":3}", config());
    }

    @Test
    void reportsTheLimitAndRefusesBadAmounts() throws Exception {
        // Neither bad amount may produce a "set to" message, so the last bare /maxitems still
        // reports the default of 2.
        String out = GameRun.run(dir, "/maxitems", "/maxitems -1", "/maxitems abc", "/maxitems");
        assertTrue(out.contains("[chat] §aCurrent max Item entities: §e2"), out);
        assertTrue(out.contains("[chat] §cInteger must not be less than 0, found -1"), out);
        assertTrue(out.contains("[chat] §cExpected integer"), out);
        assertFalse(out.contains("Max Item entities set to"), out);
    }

    @Test
    void startsWithTheSavedLimit() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/item-limiter.json"), "{\"maxItemEntities\": 1}");
        // With a saved limit of 1, the item at x=3 is nearer than the one at x=5, so item#2 alone
        // is drawn even though item#1 was summoned first.
        String out = GameRun.run(dir, "/summon item 5 0 0", "/summon item 3 0 0", "wait 2", "/maxitems");
        assertTrue(out.contains("[frame] entities: item#2 |"), out);
        assertFalse(out.contains("item#1 item#2"), out);
        assertTrue(out.contains("Current max Item entities: §e1"), out);
    }

    @Test
    void emptyOrMalformedConfigFileFallsBackToTheDefaultAndIsRewritten() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // An empty file and one missing its closing brace must both give the same result: the
        // default is used and the file is rewritten as {"maxItemEntities":2}.
        for (String content : new String[] {"", "{\"maxItemEntities\": 3"}) {
            Files.writeString(dir.resolve("config/item-limiter.json"), content);
            String out = GameRun.run(dir, "/maxitems");
            assertTrue(out.contains("[Item Limiter] Using default config"), out);
            assertTrue(out.contains("Current max Item entities: §e2"), out);
            assertEquals("{\"maxItemEntities\":2}", config());
        }
    }

    @Test
    void drawsOnlyTheNearestItemsWithinViewDistance() throws Exception {
        // Items sit at distances 8, 2, 6, 4 and 400; at the default limit of 2 the frame holds
        // item#2 and item#4, and at 9 it holds the four near ones, while item#5 at 400 never
        // shows.
        String out = GameRun.run(dir, "/summon item 8 0 0", "/summon item 2 0 0", "/summon item 6 0 0", "/summon item 4 0 0",
                "/summon item 400 0 0", "wait 2", "/maxitems 0", "wait 2", "/maxitems 9", "wait 2");
        // This slice runs from the last summon up to the change to 0, so it covers only frames
        // drawn under the default limit of 2.
        String limitTwo = out.substring(out.lastIndexOf("Summoned"), out.indexOf("set to: §e0"));
        assertTrue(limitTwo.contains("[frame] entities: item#2 item#4 |"), out);
        String none = out.substring(out.indexOf("set to: §e0"), out.indexOf("set to: §e9"));
        assertTrue(none.contains("[frame] entities: |"), out);
        assertTrue(GameRun.after(out, "set to: §e9").contains("[frame] entities: item#1 item#2 item#3 item#4 |"), out);
        assertFalse(out.contains("item#5"), out);
    }

    @Test
    void equalDistancesKeepSpawnOrder() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/item-limiter.json"), "{\"maxItemEntities\": 1}");
        // Both items are 3 blocks away, one along x and one along z, so with a limit of 1 the tie
        // goes to item#1, the earlier spawn.
        String out = GameRun.run(dir, "/summon item -3 0 0", "/summon item 0 0 3", "wait 3");
        assertTrue(out.contains("[frame] entities: item#1 |"), out);
        assertFalse(out.contains("item#2"), out);
    }
}

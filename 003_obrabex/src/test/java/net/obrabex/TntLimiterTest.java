/*
 * Runs scripted sessions against /maxtnt and config/tnt-limiter.json, checking chat replies, the
 * saved JSON, and the entities and particles in the frames. Plain TNT and TNT minecarts have
 * separate limits: one /maxtnt value sets both, but a saved file may hold different ones. A
 * negative saved value reads as 0, and a truncated file falls back to 2 for both and is rewritten.
 * Over a limit, the farthest entities are the ones dropped, and smoke or explosion particles
 * appear only for TNT that is both allowed and within render distance.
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

class TntLimiterTest {
    @TempDir
    Path dir;

    private void writeConfig(String json) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/tnt-limiter.json"), json);
    }

    private String config() throws Exception {
        return Files.readString(dir.resolve("config/tnt-limiter.json")).replaceAll("\\s", "");
    }

    @Test
    void setsBothLimitsSavesAndReportsThem() throws Exception {
        // The parser refuses 100000 against its 99999 ceiling, so the saved file still holds the
        // earlier 2 for both kinds.
        String out = GameRun.run(dir, "/maxtnt 2", "/maxtnt", "/maxtnt 100000");
        assertTrue(out.contains("[chat] §aMax TNT entities set to: §e2"), out);
        assertTrue(out.contains("[chat] §7The change takes effect immediately and has been saved to config!"), out);
        assertTrue(out.contains("[chat] §aCurrent max TNT entities: §e2\n[chat] §aCurrent max TNT minecart entities: §e2"), out);
        assertTrue(out.contains("[chat] §cInteger must not be more than 99999, found 100000"), out);
        assertEquals("{\"maxTntEntities\":2,\"maxTntMinecartEntities\":2}", config());
    }

    @Test
    void savedLimitsAreClampedAndKeptApart() throws Exception {
        writeConfig("{\"maxTntEntities\": -3, \"maxTntMinecartEntities\": 4}");
        // The saved -3 is read as 0 and the minecart limit stays 4, so the last frame starts with
        // the minecart #2 alone and shows no plain TNT.
        String out = GameRun.run(dir, "/maxtnt", "/summon tnt 3 0 0 200", "/summon tnt_minecart 4 0 0 200", "wait 3");
        assertTrue(out.contains("Current max TNT entities: §e0\n[chat] §aCurrent max TNT minecart entities: §e4"), out);
        assertTrue(GameRun.lastFrame(out).startsWith("[frame] entities: tnt_minecart#2 |"), out);
    }

    @Test
    void malformedConfigFileFallsBackToTheDefaultsAndIsRewritten() throws Exception {
        writeConfig("{\"maxTntEntities\": 5");
        String out = GameRun.run(dir, "/maxtnt");
        assertTrue(out.contains("[TNT Limiter] Using default config"), out);
        assertTrue(out.contains("Current max TNT entities: §e2\n[chat] §aCurrent max TNT minecart entities: §e2"), out);
        assertEquals("{\"maxTntEntities\":2,\"maxTntMinecartEntities\":2}", config());
    }

    @Test
    void removesTheFarthestTntOverTheLimit() throws Exception {
        // With limit 1 for each kind, the TNT at 3 (#2) beats those at 9 and 6, and the minecart
        // at 5 (#4) beats the one at 7.
        String out = GameRun.run(dir, "/maxtnt 1", "/summon tnt 9 0 0 200", "/summon tnt 3 0 0 200", "/summon tnt 6 0 0 200",
                "/summon tnt_minecart 5 0 0 200", "/summon tnt_minecart 7 0 0 200", "wait 3");
        assertTrue(GameRun.lastFrame(out).startsWith("[frame] entities: tnt#2 tnt_minecart#4 |"), out);
    }

    @Test
    void smokeComesOnlyFromAllowedTntWithinRenderDistance() throws Exception {
        // The TNT 400 blocks out must give no smoke at all; only the one summoned at x=3 does.
        String out = GameRun.run(dir, "/summon tnt 400 0 0 200", "wait 3", "/summon tnt 3 0 0 200");
        String beforeNear = out.substring(0, out.lastIndexOf("Summoned"));
        assertFalse(beforeNear.contains("smoke"), out);
        String near = GameRun.after(out.substring(out.lastIndexOf("Summoned")), "\n");
        assertTrue(near.startsWith("[frame] entities: tnt#2 | particles:\n"), out);
        assertTrue(near.contains("particles: smokex1"), out);
    }

    @Test
    void explosionShowsOnlyForAllowedTnt() throws Exception {
        // The first summon, ending in 0, must show no explosion; the second, ending in 3, shows
        // smoke and then a frame with no entities and one explosion.
        String out = GameRun.run(dir, "/summon tnt 3 0 0 0", "wait 3", "/summon tnt 3 0 0 3", "wait 4");
        String first = out.substring(0, out.lastIndexOf("Summoned"));
        assertFalse(first.contains("explosion"), out);
        String second = GameRun.after(out.substring(out.lastIndexOf("Summoned")), "\n");
        assertTrue(second.contains("particles: smokex1\n"), out);
        assertTrue(second.contains("[frame] entities: | particles: explosionx1\n"), out);
    }
}

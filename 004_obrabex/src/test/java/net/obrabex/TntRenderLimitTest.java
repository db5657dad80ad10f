/*
 * Summons five TNT a few blocks apart and a sixth far off at z=193, waits, then compares the last
 * frame with the tntToRender value in config/tntlimit.json. With no file, or one that fails to
 * parse, one TNT is drawn. The count line reports the five nearby TNT and never the sixth, and no
 * smoke follows once tracking starts. A scripted pass through the Mod Menu screen edits the same
 * value, refusing 5000 against the 1000 maximum and saving 3.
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

class TntRenderLimitTest {
    /**
     * The first five sit at x 1 to 5; the sixth at z=193 is outside the counted box, so no count
     * line or frame may ever include it.
     */
    private static final String[] FIVE_TNT = {"/summon tnt 1 0 5 400", "/summon tnt 2 0 5 400", "/summon tnt 3 0 5 400",
        "/summon tnt 4 0 5 400", "/summon tnt 5 0 5 400", "/summon tnt 0 0 193 400", "wait 10"};

    @TempDir
    Path dir;

    private Path config() {
        return dir.resolve("config/tntlimit.json");
    }

    private String runWithConfig(String json) throws Exception {
        // A null json leaves no config file at all, so the built-in default is what gets
        // exercised.
        if (json != null) {
            Files.createDirectories(dir.resolve("config"));
            Files.writeString(config(), json);
        }
        return GameRun.run(dir, FIVE_TNT);
    }

    @Test
    void drawsTheConfiguredNumberOrOneByDefault() throws Exception {
        assertEquals("[frame] entities: tnt#1 | particles:", GameRun.lastFrame(runWithConfig(null)));
        assertEquals("[frame] entities: tnt#1 tnt#2 tnt#3 | particles:", GameRun.lastFrame(runWithConfig("{\"tntToRender\": 3}")));
        String broken = runWithConfig("{\"tntToRender\": ");
        assertTrue(broken.contains("Failed to load TNT Limiter config"), broken);
        assertEquals("[frame] entities: tnt#1 | particles:", GameRun.lastFrame(broken));
    }

    @Test
    void tracksTheFirstTntInTheBoxAndHidesParticles() throws Exception {
        String out = runWithConfig("{\"tntToRender\": 2}");
        String tracked = GameRun.after(out, "TntCounter - TNT count: 5 (Rendering: 2)");
        assertFalse(tracked.contains("smoke"), out);
        assertFalse(out.contains("TNT count: 6"), out);
        assertFalse(out.contains("tnt#6"), out);
        assertEquals("[frame] entities: tnt#1 tnt#2 | particles:", GameRun.lastFrame(out));
    }

    @Test
    void modMenuScreenEditsAndSavesTheLimit() throws Exception {
        // Setting 5000 fails validation, reset shows 50 again, and only the later 3 is saved, so
        // the frame ends up drawing three TNT.
        String out = GameRun.run(dir, "/summon tnt 1 0 0 400", "/summon tnt 2 0 0 400", "/summon tnt 3 0 0 400", "/summon tnt 4 0 0 400",
                "modmenu tnt-render-limit", "set 1 5000", "save", "reset 1", "set 1 3", "save", "wait 10");
        assertTrue(out.contains("[screen] Tnt Limiter Config\n[screen] General\n"
                + "[screen] 1. Number of Tnt to render: 1 (default 50, min 0, max 1000)"), out);
        assertTrue(out.contains("[screen] cannot save: 5000 must not be more than 1000"), out);
        assertTrue(out.contains("[screen] 1. Number of Tnt to render: 50 (default 50, min 0, max 1000)"), out);
        // Splitting with limit -1 keeps trailing empty parts, so the part count minus one equals
        // the number of "saved" lines, which must be exactly one.
        assertEquals(1, out.split("\\[screen] saved", -1).length - 1, out);
        assertEquals("{\"tntToRender\":3}", Files.readString(config()).replaceAll("\\s", ""));
        assertEquals("[frame] entities: tnt#1 tnt#2 tnt#3 | particles:", GameRun.lastFrame(out));
    }
}

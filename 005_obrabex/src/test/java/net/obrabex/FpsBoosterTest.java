/*
 * Checks that the client starts and joins the world, and that "/fps max" stops entities being
 * drawn while commands such as hand still run. Bare /fps and "/fps min" are refused with chat
 * errors.
 */
package net.obrabex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import net.obrabex.testing.GameRun;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FpsBoosterTest {
    @TempDir
    Path dir;

    @Test
    void startsAndJoinsTheWorld() throws Exception {
        String out = GameRun.run(dir, "hand");
        assertTrue(out.contains("fps-booster - Hello Fabric world!"), out);
        assertTrue(out.contains("[hand] empty"), out);
    }

    @Test
    void fpsMaxStopsDrawingTheWorldAndOtherFormsAreRefused() throws Exception {
        // Bare /fps is incomplete and "min" is refused as an argument; item#1, drawn before "max",
        // must be missing from every frame after it.
        String out = GameRun.run(dir, "/fps", "/fps min", "/summon item 3 0 0", "wait 2", "/fps max", "wait 2", "hand");
        assertTrue(out.contains("[chat] §cUnknown or incomplete command"), out);
        assertTrue(out.contains("[chat] §cIncorrect argument for command"), out);
        String before = out.substring(0, out.indexOf("Maximum FPS Mode"));
        assertTrue(before.contains("[frame] entities: item#1 |"), out);
        String after = GameRun.after(out, "[chat] §4Maximum FPS Mode Enabled - GUI Only");
        assertTrue(after.contains("[frame] entities: |"), out);
        assertFalse(after.contains("item#1"), out);
        assertTrue(after.contains("[hand] empty"), out);
    }
}

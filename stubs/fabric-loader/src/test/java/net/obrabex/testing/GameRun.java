package net.obrabex.testing;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

/**
 * Starts the mod under test in the stand-in client, in a JVM of its own (Mixin starts once per
 * JVM), types the console lines and returns all it printed.
 */
public final class GameRun {
    private GameRun() {
    }

    public static String run(Path workDir, String... lines) throws Exception {
        String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
        Process process = new ProcessBuilder(java, "--sun-misc-unsafe-memory-access=allow", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.launch.Launcher")
                .directory(workDir.toFile()).redirectErrorStream(true).start();
        Thread typist = new Thread(() -> {
            try (Writer in = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8)) {
                for (String line : lines) {
                    in.write(line + "\n");
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        typist.start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        typist.join();
        return out;
    }

    /** The part of the output after the first occurrence of the marker. */
    public static String after(String out, String marker) {
        int at = out.indexOf(marker);
        if (at < 0) {
            throw new AssertionError("missing '" + marker + "' in:\n" + out);
        }
        return out.substring(at + marker.length());
    }

    /** The last [frame] line of the output. */
    public static String lastFrame(String out) {
        String frame = out.substring(out.lastIndexOf("[frame]"));
        return frame.substring(0, frame.indexOf('\n'));
    }
}

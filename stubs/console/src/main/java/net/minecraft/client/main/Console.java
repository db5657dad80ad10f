// Stand-in console shared by both Minecraft stand-ins: reads lines from standard input and drives the client at 20 ticks a second.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;

public abstract class Console<S> {
    private static final String END = "\0end";
    private static final long TICK_NANOS = 50_000_000L;

    private final BlockingQueue<String> lines = new LinkedBlockingQueue<>();
    private int waitTicks;
    private boolean running = true;

    protected abstract CommandDispatcher<S> commands();

    /** The source client commands run with. */
    protected abstract S source();

    /** One client tick; the waiting console line, if any, is handled where the runnable runs. */
    protected abstract void tick(Runnable consoleLine);

    /** A chat command that is no client command, without its slash. */
    protected abstract void serverCommand(String command);

    /** The stack held in the main hand, as the hand line prints it. */
    protected abstract Object heldStack();

    /** A console line of this stand-in's own; false if the line is none. */
    protected boolean handleOther(String line) {
        return false;
    }

    protected boolean stopped() {
        return false;
    }

    public void run() throws InterruptedException {
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.err.println("[client] console closed: " + e);
            }
            lines.add(END);
        }, "console");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (running && !stopped()) {
            tick(this::nextLine);
            next += TICK_NANOS;
            long sleep = next - System.nanoTime();
            if (sleep > 0) {
                Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
            }
        }
    }

    private void nextLine() {
        if (waitTicks > 0) {
            waitTicks--;
            return;
        }
        String line = lines.poll();
        if (line == null) {
            return;
        }
        if (line.equals(END)) {
            running = false;
            return;
        }
        try {
            handle(line.startsWith("tab ") ? line : line.strip());
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            System.out.println("[client] cannot read console line: " + line);
        }
    }

    private void handle(String line) {
        if (handleOther(line)) {
            return;
        }
        if (line.startsWith("/")) {
            chat(line.substring(1));
        } else if (line.startsWith("wait ")) {
            waitTicks = Integer.parseInt(line.substring(5).strip());
        } else if (line.equals("hand")) {
            System.out.println("[hand] " + heldStack());
        } else if (line.startsWith("tab ")) {
            tab(line.substring(4));
        } else if (!line.isEmpty()) {
            System.out.println("[client] unknown console line: " + line);
        }
    }

    /** A chat command: client commands first, else the server. */
    private void chat(String command) {
        String first = command.split(" ", 2)[0];
        if (commands().getRoot().getChildren().stream().noneMatch(node -> node.getName().equals(first))) {
            serverCommand(command);
            return;
        }
        try {
            commands().execute(command, source());
        } catch (CommandSyntaxException e) {
            System.out.println("[chat] §c" + e.getMessage());
        } catch (RuntimeException e) {
            System.out.println("[chat] §cCommand failed: " + e);
        }
    }

    private void tab(String partial) {
        String input = partial.startsWith("/") ? partial.substring(1) : partial;
        try {
            System.out.println("[tab] " + commands().getCompletionSuggestions(input, source()).join().getList().stream()
                    .map(Suggestion::getText).collect(Collectors.joining(" ")));
        } catch (CommandSyntaxException e) {
            System.out.println("[tab] §c" + e.getMessage());
        }
    }
}

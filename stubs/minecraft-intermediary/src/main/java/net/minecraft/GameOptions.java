// Stand-in for Minecraft's game options: the view distance, 12 chunks.
package net.minecraft;

public class GameOptions {
    private final IntOption viewDistance = new IntOption(12);

    public IntOption method_42503() {
        return viewDistance;
    }
}

// Stand-in for Minecraft's game mode (intermediary names).
package net.minecraft;

import java.util.Locale;

public enum class_1934 {
    SURVIVAL,
    CREATIVE,
    ADVENTURE,
    SPECTATOR;

    public String method_8381() {
        return name().toLowerCase(Locale.ROOT);
    }
}

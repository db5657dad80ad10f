// Stand-in for Minecraft's dye colours.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    /** The colour with that lower-case name, or the fallback. */
    public static DyeColor byName(String name, DyeColor fallback) {
        for (DyeColor color : values()) {
            if (color.name().toLowerCase(Locale.ROOT).equals(name)) {
                return color;
            }
        }
        return fallback;
    }
}

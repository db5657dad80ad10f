/*
 * Holds the one in-memory on/off switch read by the size checks and the slot-click mixin; the
 * field starts as true when the class loads, and only these setters change it.
 */
package net.obrabex.config;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ModConfig {
    private static boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean newValue) {
        enabled = newValue;
    }

    public static boolean toggle() {
        enabled = !enabled;
        return enabled;
    }

    public static String getStatusMessage(){
        return "AntiPacketKick is " + (enabled ? "§aENABLED§r" : "§cDISABLED§r");
    }
}

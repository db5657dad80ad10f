// Stand-in for Minecraft's fireworks component.
package net.minecraft.world.item.component;

import java.util.List;

public record Fireworks(int flightDuration, List<?> explosions) {
}

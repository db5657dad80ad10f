// Stand-in for Minecraft's potion contents component.
package net.minecraft.world.item.alchemy;

import java.util.List;
import java.util.Optional;

public record PotionContents(Optional<?> potion, Optional<Integer> customColor, List<?> customEffects, Optional<String> customName) {
}

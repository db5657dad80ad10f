// Stand-in for Minecraft's tooltip display component.
package net.minecraft.world.item.component;

import java.util.LinkedHashSet;
import java.util.SequencedSet;
import net.minecraft.core.component.DataComponentType;

public record TooltipDisplay(boolean hideTooltip, SequencedSet<DataComponentType<?>> hiddenComponents) {
    /**
     * This shared set is mutable, unlike Minecraft's immutable empty one.
     */
    public static final TooltipDisplay DEFAULT = new TooltipDisplay(false, new LinkedHashSet<>());
}

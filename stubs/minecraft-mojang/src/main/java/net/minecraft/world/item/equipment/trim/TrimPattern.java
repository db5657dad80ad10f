// Stand-in for Minecraft's armour trim pattern, named by its id.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.resources.Identifier;

public record TrimPattern(Identifier id) {
    @Override
    public String toString() {
        return id.toString();
    }
}

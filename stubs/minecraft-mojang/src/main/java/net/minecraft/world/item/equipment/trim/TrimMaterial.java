// Stand-in for Minecraft's armour trim material, named by its id.
package net.minecraft.world.item.equipment.trim;

import net.minecraft.resources.Identifier;

public record TrimMaterial(Identifier id) {
    @Override
    public String toString() {
        return id.toString();
    }
}

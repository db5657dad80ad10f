// Stand-in for Minecraft's enchantment, named by its id.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.Identifier;

public record Enchantment(Identifier id) {
    @Override
    public String toString() {
        return id.toString();
    }
}

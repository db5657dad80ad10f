// Stand-in for Minecraft's attribute, named by its id.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;

public record Attribute(Identifier id) {
    @Override
    public String toString() {
        return id.toString();
    }
}

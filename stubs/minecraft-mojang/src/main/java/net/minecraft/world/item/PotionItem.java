// Stand-in for Minecraft's potion item.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class PotionItem extends Item {
    public PotionItem(Identifier id) {
        super(id);
    }
}

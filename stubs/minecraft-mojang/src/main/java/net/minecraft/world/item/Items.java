// Stand-in for Minecraft's items, with the item registry.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;

public final class Items {
    /**
     * There is no air entry; an unknown id gives null, where Minecraft's item registry falls back
     * to air.
     */
    public static final Registry<Item> REGISTRY = new Registry<>(Registries.ITEM).register(Item::new, "stone", "apple", "diamond",
            "diamond_sword", "diamond_helmet", "iron_chestplate", "leather_chestplate", "written_book", "enchanted_book",
            "firework_rocket", "axolotl_bucket", "tropical_fish_bucket").register(PotionItem::new, "potion");
    public static final Item AXOLOTL_BUCKET = REGISTRY.get(Identifier.parse("axolotl_bucket"));
    public static final Item TROPICAL_FISH_BUCKET = REGISTRY.get(Identifier.parse("tropical_fish_bucket"));

    private Items() {
    }
}

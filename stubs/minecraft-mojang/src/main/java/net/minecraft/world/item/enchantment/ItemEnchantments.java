// Stand-in for Minecraft's enchantments component: enchantments with their levels; built only through its private constructor.
package net.minecraft.world.item.enchantment;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    private final Object2IntOpenHashMap<Holder<Enchantment>> enchantments;

    private ItemEnchantments(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }

    @Override
    public String toString() {
        return enchantments.toString();
    }
}

package net.obrabex.mixin.client;

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Opens ItemEnchantments' private constructor, so a component can be built from a merged map.
 */
@Mixin(ItemEnchantments.class)
public interface ItemEnchantmentsComponentMixin {
    @Invoker("<init>")
    static ItemEnchantments createItemEnchantmentsComponent(Object2IntOpenHashMap<Holder<Enchantment>> enchantments) {
        throw new AssertionError("replaced by the invoker");
    }
}

// Stand-in for Minecraft's built-in registries, each holding a handful of real ids.
package net.minecraft.core.registries;

import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.equipment.trim.TrimMaterial;
import net.minecraft.world.item.equipment.trim.TrimPattern;

/**
 * Enchantments, trim patterns and trim materials are built in here; in Minecraft they are
 * data-driven registries, reached through registry access.
 */
public final class BuiltInRegistries {
    public static final Registry<Item> ITEM = Items.REGISTRY;
    public static final Registry<Enchantment> ENCHANTMENT = new Registry<>(Registries.ENCHANTMENT)
            .register(Enchantment::new, "sharpness", "unbreaking", "mending", "protection", "efficiency");
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT)
            .register(SoundEvent::createVariableRangeEvent, "entity.player.burp", "item.armor.equip_generic",
                    "item.armor.equip_diamond", "entity.sheep.shear");
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>(Registries.ATTRIBUTE)
            .register(Attribute::new, "scale", "max_health", "attack_damage", "movement_speed", "armor");
    public static final Registry<TrimPattern> TRIM_PATTERN = new Registry<>(Registries.TRIM_PATTERN)
            .register(TrimPattern::new, "coast", "sentry", "dune", "wild");
    public static final Registry<TrimMaterial> TRIM_MATERIAL = new Registry<>(Registries.TRIM_MATERIAL)
            .register(TrimMaterial::new, "gold", "iron", "diamond", "emerald");
    public static final List<Registry<?>> ALL = List.of(ITEM, ENCHANTMENT, SOUND_EVENT, ATTRIBUTE, TRIM_PATTERN, TRIM_MATERIAL);

    private BuiltInRegistries() {
    }
}

// Stand-in for Minecraft's sound events; a sound held as a Holder is its registry entry, as in the game.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class SoundEvents {
    public static final SoundEvent SHEEP_SHEAR = BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("entity.sheep.shear"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC = new Holder.Reference<>(
            ResourceKey.create(Registries.SOUND_EVENT, Identifier.parse("item.armor.equip_generic")),
            BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("item.armor.equip_generic")));

    private SoundEvents() {
    }
}

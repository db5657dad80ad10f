// Stand-in for Minecraft's sound events.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent SHEEP_SHEAR = BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("entity.sheep.shear"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_GENERIC =
            Holder.direct(BuiltInRegistries.SOUND_EVENT.get(Identifier.parse("item.armor.equip_generic")));

    private SoundEvents() {
    }
}

// Stand-in for Minecraft's equippable component.
package net.minecraft.world.item.equipment;

import java.util.Optional;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;

/**
 * Body empty and allowedEntities loosely typed, unlike Minecraft's, which adds codecs, a builder
 * and canBeEquippedBy.
 */
public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId,
                         Optional<Identifier> cameraOverlay, Optional<?> allowedEntities, boolean dispensable, boolean swappable,
                         boolean damageOnHurt, boolean equipOnInteract, boolean canBeSheared, Holder<SoundEvent> shearingSound) {
}

// Stand-in for Minecraft's equipment asset registry marker.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}

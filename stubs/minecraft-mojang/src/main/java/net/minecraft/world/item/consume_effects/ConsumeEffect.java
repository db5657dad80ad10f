// Stand-in for Minecraft's consume effect.
package net.minecraft.world.item.consume_effects;

public interface ConsumeEffect {
}

// Stand-in for Minecraft's particle effect (intermediary names).
package net.minecraft;

public interface class_2394 {
    ParticleType method_10295();
}

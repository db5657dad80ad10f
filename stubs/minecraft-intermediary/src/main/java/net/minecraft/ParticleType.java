// Stand-in for Minecraft's simple particle type: a particle effect that is its own type, named by its id.
package net.minecraft;

public record ParticleType(String name) implements class_2394 {
    @Override
    public ParticleType method_10295() {
        return this;
    }
}

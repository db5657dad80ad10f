// Stand-in for Minecraft's particle types (intermediary names).
package net.minecraft;

public final class class_2398 {
    public static final ParticleType field_11221 = new ParticleType("explosion_emitter");
    public static final ParticleType field_11251 = new ParticleType("smoke");
    public static final ParticleType field_11237 = new ParticleType("explosion");

    private class_2398() {
    }
}

// Stand-in for Minecraft's tropical fish, with its patterns.
package net.minecraft.world.entity.animal.fish;

public final class TropicalFish {
    private TropicalFish() {
    }

    public enum Pattern {
        KOB, SUNSTREAK, SNOOPER, DASHER, BRINELY, SPOTTY, FLOPPER, STRIPEY, GLITTER, BLOCKFISH, BETTY, CLAYFISH
    }
}

// Stand-in for Minecraft's axolotl, with its colour variants.
package net.minecraft.world.entity.animal.axolotl;

public final class Axolotl {
    private Axolotl() {
    }

    public enum Variant {
        LUCY, WILD, GOLD, CYAN, BLUE;

        public static Variant byId(int id) {
            return values()[id];
        }
    }
}

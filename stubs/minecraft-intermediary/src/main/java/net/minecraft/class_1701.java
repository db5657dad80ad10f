// Stand-in for Minecraft's TNT minecart (intermediary names): smokes while its fuse runs, then explodes.
package net.minecraft;

public class class_1701 extends class_1297 {
    private int fuse;

    public class_1701(class_638 world, double x, double y, double z, int fuse) {
        super(class_1299.TNT_MINECART, world, x, y, z);
        this.fuse = fuse;
    }

    @Override
    public void method_5773() {
        fuse--;
        if (fuse <= 0) {
            // Only particle and removal here; Minecraft's TNT minecart really explodes.
            world.method_8406(class_2398.field_11237, method_23317(), method_23318(), method_23321(), 0, 0, 0);
            discard();
        } else {
            class_1937 level = world;
            level.method_8406(class_2398.field_11251, method_23317(), method_23318() + 0.5, method_23321(), 0, 0, 0);
        }
    }
}

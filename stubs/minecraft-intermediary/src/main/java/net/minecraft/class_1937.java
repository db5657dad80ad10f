// Stand-in for Minecraft's world (intermediary names): where particles are added.
package net.minecraft;

public abstract class class_1937 {
    public abstract void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);
}

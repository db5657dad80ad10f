// Stand-in for Minecraft's client player (intermediary names), with its connection to the server.
package net.minecraft;

public class class_746 extends class_1657 {
    public final ClientNetworkHandler field_3944;

    public class_746(class_638 world, ClientNetworkHandler networkHandler) {
        super(world);
        this.field_3944 = networkHandler;
    }
}

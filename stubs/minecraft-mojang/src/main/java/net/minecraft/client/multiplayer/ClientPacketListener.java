// Stand-in for Minecraft's client packet listener: sends packets to the server stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.game.ServerboundSetCreativeModeSlotPacket;
import net.minecraft.server.ServerStandIn;

public class ClientPacketListener {
    private final ServerStandIn server;

    public ClientPacketListener(ServerStandIn server) {
        this.server = server;
    }

    public void send(ServerboundSetCreativeModeSlotPacket packet) {
        server.creativeSlot(packet);
    }
}

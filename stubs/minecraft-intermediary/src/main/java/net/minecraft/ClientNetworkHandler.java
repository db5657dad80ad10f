// Stand-in for Minecraft's client play network handler: sends commands and packets to the server stand-in.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.ServerStandIn;

public class ClientNetworkHandler {
    private final ServerStandIn server;

    public ClientNetworkHandler(ServerStandIn server) {
        this.server = server;
    }

    /** The player-list entry for that player, or null when it is not listed. */
    public class_640 method_2871(UUID id) {
        return server.listEntry(id);
    }

    public void method_52787(class_2873 packet) {
        server.creativeSlot(packet);
    }

    /** Sends a chat command (without its slash) to the server. */
    public void method_45731(String command) {
        server.command(command);
    }
}

// Stand-in for Fabric API's FabricClientCommandSource: what a client command answers through.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.class_2561;

public interface FabricClientCommandSource {
    void sendFeedback(class_2561 message);
}

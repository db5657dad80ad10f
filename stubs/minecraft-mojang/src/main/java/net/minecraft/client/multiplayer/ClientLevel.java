// Stand-in for Minecraft's client level: where the registries are reached.
package net.minecraft.client.multiplayer;

import net.minecraft.core.RegistryAccess;

public class ClientLevel {
    private final RegistryAccess registries = new RegistryAccess();

    public RegistryAccess registryAccess() {
        return registries;
    }
}

// Stand-in for Minecraft's command build context: the registries that command arguments resolve against.
package net.minecraft.commands;

import net.minecraft.core.RegistryAccess;

public record CommandBuildContext(RegistryAccess registries) {
}

// Stand-in for Mod Menu's ConfigScreenFactory: builds a mod's config screen over the screen it returns to.
package com.terraformersmc.modmenu.api;

import net.minecraft.Screen;

@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}

// Stand-in for Fabric Loader's launcher: reads every fabric.mod.json, starts Mixin with the mods' configs and runs the game through the transforming class loader.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

public final class Launcher {
    /** Every stand-in Minecraft has this class; the one on the class path is the one that runs. */
    private static final String GAME_MAIN = "net.minecraft.client.main.Main";
    private static GameClassLoader gameLoader;

    private Launcher() {
    }

    static ClassLoader gameLoader() {
        return gameLoader;
    }

    public static void main(String[] args) throws Exception {
        Map<String, List<String>> entrypoints = new LinkedHashMap<>();
        Map<String, String> modIds = new LinkedHashMap<>();
        List<String> mixinConfigs = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            if (mod.has("entrypoints")) {
                for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                    // Entrypoint entries and mixin configs are read only as plain strings;
                    // fabric.mod.json also allows objects for both, which getAsString cannot read.
                    for (JsonElement name : key.getValue().getAsJsonArray()) {
                        entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(name.getAsString());
                        modIds.put(name.getAsString(), mod.get("id").getAsString());
                    }
                }
            }
            if (mod.has("mixins")) {
                mod.getAsJsonArray("mixins").forEach(config -> mixinConfigs.add(config.getAsString()));
            }
        }

        System.setProperty("mixin.service", MixinHostService.class.getName());
        MixinBootstrap.init();
        mixinConfigs.forEach(Mixins::addConfiguration);
        // The side is fixed to client here, where Fabric Loader takes it from the environment it
        // runs in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        gameLoader = new GameClassLoader(Launcher.class.getClassLoader(),
                ((MixinHostService) MixinService.getService()).createTransformer());
        FabricLoader.getInstance().setup(gameLoader, entrypoints, modIds);
        Thread.currentThread().setContextClassLoader(gameLoader);
        Class.forName(GAME_MAIN, true, gameLoader).getMethod("main", String[].class).invoke(null, (Object) args);
    }
}

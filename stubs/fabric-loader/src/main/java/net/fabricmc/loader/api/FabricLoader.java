// Stand-in for Fabric Loader's FabricLoader: the config directory and the mods' entrypoints.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private final Map<String, List<String>> entrypoints = new HashMap<>();
    private final Map<String, Object> instances = new HashMap<>();
    private final Map<String, String> modIds = new HashMap<>();
    private ClassLoader gameLoader;

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** Called by the launcher: where mod classes load from, each entrypoint key's classes in mod order, and their mods' ids. */
    public void setup(ClassLoader gameLoader, Map<String, List<String>> entrypoints, Map<String, String> modIds) {
        this.gameLoader = gameLoader;
        this.entrypoints.putAll(entrypoints);
        this.modIds.putAll(modIds);
    }

    /** The id of the mod whose entrypoint this is. */
    public String getModId(Object entrypoint) {
        return modIds.get(entrypoint.getClass().getName());
    }

    /** config/ under the working directory, created if missing. */
    public Path getConfigDir() {
        Path dir = Path.of("config").toAbsolutePath();
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One instance per class, shared by every entrypoint key that names it. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            Object instance = instances.computeIfAbsent(name, this::create);
            result.add(type.cast(instance));
        }
        return result;
    }

    private Object create(String name) {
        try {
            return Class.forName(name, true, gameLoader).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }
}

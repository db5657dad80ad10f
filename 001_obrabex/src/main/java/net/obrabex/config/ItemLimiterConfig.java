/*
 * Persists the item limit as pretty-printed JSON in item-limiter.json under the Fabric config
 * directory. load returns the parsed object when the file reads and parses to non-null. Otherwise,
 * for a missing, unreadable, malformed or empty file, it builds defaults and writes them at once,
 * so a file exists after the first run. save overwrites the whole file and reports failures only
 * on stderr.
 */
package net.obrabex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class ItemLimiterConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("item-limiter.json");

    /**
     * Default for a fresh config, and kept when the JSON lacks this field.
     */
    public int maxItemEntities = 2;

    public static ItemLimiterConfig load() {
        File configFile = CONFIG_PATH.toFile();

        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                ItemLimiterConfig config = GSON.fromJson(reader, ItemLimiterConfig.class);
                if (config != null) {
                    System.out.println("[Item Limiter] Config loaded successfully!");
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // Falls through to the defaults, whose save then replaces the unreadable file.
                System.err.println("[Item Limiter] Failed to load config: " + e.getMessage());
            }
        }

        System.out.println("[Item Limiter] Using default config");
        ItemLimiterConfig defaultConfig = new ItemLimiterConfig();
        defaultConfig.save();
        return defaultConfig;
    }

    public void save() {
        File configFile = CONFIG_PATH.toFile();

        try {
            // Creates the config directory if absent. Its result is ignored, so a failure shows up
            // as the FileWriter IOException.
            configFile.getParentFile().mkdirs();
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(this, writer);
                System.out.println("[Item Limiter] Config saved successfully!");
            }
        } catch (IOException e) {
            System.err.println("[Item Limiter] Failed to save config: " + e.getMessage());
        }
    }
}

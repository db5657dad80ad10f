/*
 * Holds the single tntToRender setting and stores it as pretty-printed JSON through Gson in
 * tntlimit.json under the Fabric config directory. load returns a fresh default object with a
 * limit of 1 when the file is absent, empty or fails to read or parse. setTntToRender writes the
 * file right away on every change.
 */
package net.obrabex.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class Config {
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("tntlimit.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private int tntToRender = 1;

    public static Config load() {
        if (Files.exists(CONFIG_PATH)) {
            try {
                Config loaded = GSON.fromJson(Files.readString(CONFIG_PATH), Config.class);
                // An empty file parses to null; fall back to defaults then
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                // The failure is only printed to stderr, and the caller still receives a default
                // Config.
                System.err.println("Failed to load TNT Limiter config: " + e.getMessage());
            }
        }
        return new Config();
    }

    public void save() {
        try {
            // Replaces the file's whole content, and if writing fails the new value still stays in
            // memory.
            Files.writeString(CONFIG_PATH, GSON.toJson(this));
        } catch (IOException e) {
            System.err.println("Failed to save TNT Limiter config: " + e.getMessage());
        }
    }

    public int getTntToRender() {
        return tntToRender;
    }

    public void setTntToRender(int value) {
        this.tntToRender = value;
        save();
    }
}

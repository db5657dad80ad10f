/*
 * Holds the two caps as public fields that Gson reads and writes as pretty-printed JSON in
 * tnt-limiter.json under the Fabric config directory. load either returns the parsed file or
 * builds a default object and saves it at once; save writes the current fields and only logs
 * errors, never throwing.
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

/**
 * TNT限制器配置管理类
 * 负责配置文件的读取、保存和管理
 */
@Environment(EnvType.CLIENT)
public class TNTLimiterConfig {
    // Gson实例用于JSON序列化/反序列化
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    // 配置文件路径
    private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("tnt-limiter.json");

    // 最大TNT实体数量限制
    public int maxTntEntities = 2;
    // 最大TNT矿车实体数量限制
    public int maxTntMinecartEntities = 2;

    /**
     * 从配置文件加载配置
     * @return 加载的配置对象，如果文件不存在或加载失败则返回默认配置
     */
    public static TNTLimiterConfig load() {
        File configFile = CONFIG_PATH.toFile();
        
        // 如果配置文件存在，尝试加载
        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                // Gson builds the object through the no-argument constructor, so a key missing
                // from the file keeps its default of 2; an empty file yields null and drops to the
                // default path.
                TNTLimiterConfig config = GSON.fromJson(reader, TNTLimiterConfig.class);
                if (config != null) {
                    System.out.println("[TNT Limiter] Config loaded successfully!");
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                System.err.println("[TNT Limiter] Failed to load config: " + e.getMessage());
            }
        }
        
        // 配置文件不存在或加载失败时，创建默认配置并保存
        System.out.println("[TNT Limiter] Using default config");
        // A file that failed to parse is overwritten with defaults here, so a malformed edit is
        // lost.
        TNTLimiterConfig defaultConfig = new TNTLimiterConfig();
        defaultConfig.save();
        return defaultConfig;
    }

    /**
     * 保存配置到文件
     * 将当前配置对象的数据保存到配置文件中
     */
    public void save() {
        File configFile = CONFIG_PATH.toFile();
        try {
            // 确保配置文件的父目录存在
            configFile.getParentFile().mkdirs();
            // 将配置保存为JSON文件
            try (FileWriter writer = new FileWriter(configFile)) {
                GSON.toJson(this, writer);
                System.out.println("[TNT Limiter] Config saved successfully!");
            }
        } catch (IOException e) {
            System.err.println("[TNT Limiter] Failed to save config: " + e.getMessage());
        }
    }
}

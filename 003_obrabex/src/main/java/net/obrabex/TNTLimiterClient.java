/*
 * Keeps a per-tick allow-list of the nearest class_1541 and class_1701 entities around the player,
 * up to two separate caps, and passes the rest to the world's method_2945. onInitializeClient must
 * run first: it loads TNTLimiterConfig into the static caps and registers the maxtnt command and
 * the tick handler that rebuilds the lists. The mixins read the lists through isTntEntityAllowed
 * to decide on particles, and MaxTntCommand changes the caps through the setters. All state is
 * static and shared by these callers.
 */
package net.obrabex;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.obrabex.command.MaxTntCommand;
import net.obrabex.config.TNTLimiterConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1541;
import net.minecraft.class_1701;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class TNTLimiterClient implements ClientModInitializer {
    /**
     * Null until onInitializeClient runs; while it is null the setters change the cap but skip
     * saving.
     */
    private static TNTLimiterConfig config;
    // 客户端配置的最大TNT实体数量
    private static int maxTntEntities = 2;
    private static int maxTntMinecartEntities = 2; // TNT矿车限制数量
    
    // 允许显示的TNT实体ID
    private static final Set<Integer> allowedTntEntityIds = new HashSet<>();
    // 允许显示的TNT矿车实体ID
    private static final Set<Integer> allowedTntMinecartEntityIds = new HashSet<>();
    
    /**
     * 判断指定的TNT实体是否在允许列表中
     */
    public static boolean isTntEntityAllowed(class_1297 entity) {
        // An entity of neither type falls through to true, so no other entity is ever rejected
        // here.
        if (entity instanceof class_1541) {
            return allowedTntEntityIds.contains(entity.method_5628());
        }
        if (entity instanceof class_1701) {
            return allowedTntMinecartEntityIds.contains(entity.method_5628());
        }
        return true; // 非TNT实体不受限制
    }
    
    /**
     * 设置最大TNT实体数量
     */
    public static void setMaxTntEntities(int max) {
        // Negative input is clamped, e.g. -3 becomes 0, a cap that keeps no entity; each call with
        // a loaded config rewrites the file.
        maxTntEntities = Math.max(0, max);
        // 保存配置
        if (config != null) {
            config.maxTntEntities = maxTntEntities;
            config.save();
        }
    }
    
    /**
     * 设置最大TNT矿车实体数量
     */
    public static void setMaxTntMinecartEntities(int max) {
        maxTntMinecartEntities = Math.max(0, max);
        // 保存配置
        if (config != null) {
            config.maxTntMinecartEntities = maxTntMinecartEntities;
            config.save();
        }
    }
    
    /**
     * 获取当前最大TNT实体数量
     */
    public static int getMaxTntEntities() {
        return maxTntEntities;
    }
    
    /**
     * 获取当前最大TNT矿车实体数量
     */
    public static int getMaxTntMinecartEntities() {
        return maxTntMinecartEntities;
    }
    
    @Override
    public void onInitializeClient() {
        // 加载配置
        config = TNTLimiterConfig.load();
        // Clamped again because the JSON file can hold any integer, including negatives.
        maxTntEntities = Math.max(0, config.maxTntEntities);
        maxTntMinecartEntities = Math.max(0, config.maxTntMinecartEntities);
        
        // 注册客户端命令
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            MaxTntCommand.register(dispatcher);
        });
        
        // 注册客户端tick事件
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            if (client.field_1687 == null || client.field_1724 == null) {
                return;
            }
            
            // 限制TNT实体数量
            limitTNTEntities(client);
        });
    }
    
    private void limitTNTEntities(class_310 client) {
        // 收集所有TNT实体引用
        List<class_1541> tntEntities = new ArrayList<>();
        List<class_1701> tntMinecartEntities = new ArrayList<>();
        
        // 计算玩家渲染距离内的实体
        int renderDistance = client.field_1690.method_42503().method_41753() * 16; // 转换为方块单位
        double renderDistanceSquared = renderDistance * renderDistance;
        
        // 收集渲染距离内的TNT实体
        for (class_1297 entity : client.field_1687.method_18112()) {
            // Entities outside the radius are never collected, so they stay out of the allow-lists
            // and lose their particles, yet are never passed to method_2945.
            if (client.field_1724.method_5858(entity) <= renderDistanceSquared) {
                if (entity instanceof class_1541) {
                    tntEntities.add((class_1541) entity);
                } else if (entity instanceof class_1701) {
                    tntMinecartEntities.add((class_1701) entity);
                }
            }
        }
        
        // 根据距离排序，优先保留离玩家近的TNT
        tntEntities.sort((a, b) -> Double.compare(
            client.field_1724.method_5858(a),
            client.field_1724.method_5858(b)
        ));
        
        // Ascending by method_5858, so index 0 is the closest; the comparator recomputes both
        // distances on every comparison.
        tntMinecartEntities.sort((a, b) -> Double.compare(
            client.field_1724.method_5858(a),
            client.field_1724.method_5858(b)
        ));
        
        // 清空之前的允许列表
        allowedTntEntityIds.clear();
        // Clearing before refilling means an entity that left the radius or fell behind closer
        // ones loses its allowed status on this tick.
        allowedTntMinecartEntityIds.clear();
        
        // 保留最近的maxTntEntities个TNT实体ID
        for (int i = 0; i < Math.min(maxTntEntities, tntEntities.size()); i++) {
            allowedTntEntityIds.add(tntEntities.get(i).method_5628());
        }
        
        // 保留最近的maxTntMinecartEntities个TNT矿车实体ID
        for (int i = 0; i < Math.min(maxTntMinecartEntities, tntMinecartEntities.size()); i++) {
            allowedTntMinecartEntityIds.add(tntMinecartEntities.get(i).method_5628());
        }
        
        // 移除超过限制的TNT实体（客户端只负责显示控制，不影响服务器）
        if (tntEntities.size() > maxTntEntities) {
            // Trace: cap 2 and five sorted entities keep indices 0 and 1 and pass indices 2 to 4
            // to method_2945; with cap 0 every collected entity is passed. This runs after the
            // scan and sort because the cut-off index only picks the farthest ones in sorted
            // order.
            for (int i = maxTntEntities; i < tntEntities.size(); i++) {
                class_1541 entity = tntEntities.get(i);
                client.field_1687.method_2945(entity.method_5628(), class_1297.class_5529.field_26998);
            }
        }
        
        if (tntMinecartEntities.size() > maxTntMinecartEntities) {
            for (int i = maxTntMinecartEntities; i < tntMinecartEntities.size(); i++) {
                class_1701 entity = tntMinecartEntities.get(i);
                client.field_1687.method_2945(entity.method_5628(), class_1297.class_5529.field_26998);
            }
        }
    }
}

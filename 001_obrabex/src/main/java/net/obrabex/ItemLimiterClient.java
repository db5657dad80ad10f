/*
 * Keeps a per-tick allowlist of class_1542 entity ids so that only the nearest few pass. At the
 * start of each client tick, limitItemEntities gathers class_1542 entities within the
 * view-distance radius of field_1724, sorts them by method_5858 and stores the method_5628 ids of
 * the first maxItemEntities. The render mixin asks isItemEntityAllowed, which reads that shared
 * set, so a class_1542 entity is rejected unless the latest tick admitted it. The limit is loaded
 * from ItemLimiterConfig at init and changed and saved through setMaxItemEntities.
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
import net.obrabex.command.MaxItemCommand;
import net.obrabex.config.ItemLimiterConfig;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_310;

@Environment(EnvType.CLIENT)
public class ItemLimiterClient implements ClientModInitializer {

    private static ItemLimiterConfig config;
    /**
     * Used only until onInitializeClient copies the loaded config value.
     */
    private static int maxItemEntities = 2;
    /**
     * Cleared and refilled by every tick pass, and read by isItemEntityAllowed between passes.
     */
    private static final Set<Integer> allowedItemEntityIds = new HashSet<>();

    public static boolean isItemEntityAllowed(class_1297 entity) {
        if (entity instanceof class_1542) {
            return allowedItemEntityIds.contains(entity.method_5628());
        }
        // Allow all non-Item entities to render
        return true;
    }

    public static void setMaxItemEntities(int max) {
        // Negative input is clamped to 0, which admits no class_1542 entity; the clamped value is
        // the one saved. Before onInitializeClient sets config, the change stays in memory only.
        maxItemEntities = Math.max(0, max);
        if (config != null) {
            config.maxItemEntities = maxItemEntities;
            config.save();
        }
    }

    public static int getMaxItemEntities() {
        return maxItemEntities;
    }

    @Override
    public void onInitializeClient() {
        config = ItemLimiterConfig.load();
        maxItemEntities = config.maxItemEntities;

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> 
            MaxItemCommand.register(dispatcher)
        );

        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            // limitItemEntities dereferences both fields, so the pass is skipped while either is
            // null, and the set keeps its previous contents.
            if (client.field_1687 != null && client.field_1724 != null) {
                limitItemEntities(client);
            }
        });
    }

    private void limitItemEntities(class_310 client) {
        List<class_1542> itemEntities = new ArrayList<>();
        // Get the view distance setting (how many chunks away to load)
        int renderDistance = client.field_1690.method_42503().method_41753() * 16;
        // Squared so it compares directly with method_5858 results; 192 gives 36864.
        double renderDistanceSquared = renderDistance * renderDistance;

        // Collect Item entities within loaded chunk range
        for (class_1297 entity : client.field_1687.method_18112()) {
            // Only consider entities within view distance (chunk border)
            if (client.field_1724.method_5858(entity) <= renderDistanceSquared) {
                if (entity instanceof class_1542) {
                    itemEntities.add((class_1542) entity);
                }
            }
        }
        
        // Ascending order puts the nearest first, so the cut below keeps the closest ones.
        itemEntities.sort((a, b) -> Double.compare(
            client.field_1724.method_5858(a),
            client.field_1724.method_5858(b)
        ));

        allowedItemEntityIds.clear();
        // Bounded by both limit and count, e.g. limit 2 with 5 candidates admits the 2 nearest,
        // and limit 0 admits none.
        for (int i = 0; i < Math.min(maxItemEntities, itemEntities.size()); i++) {
            allowedItemEntityIds.add(itemEntities.get(i).method_5628());
        }
    }
}

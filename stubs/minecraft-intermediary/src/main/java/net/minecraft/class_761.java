// Stand-in for Minecraft's world renderer (intermediary names): each frame offers every entity within view distance to method_22977.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_761 {
    private final List<String> drawnEntities = new ArrayList<>();
    private final Map<String, Integer> drawnParticles = new LinkedHashMap<>();
    private final class_4587 matrices = new class_4587();
    private final class_4597 vertexConsumers = new class_4597() { };

    /** Draws one frame of the world: its entities, then the particles added since the last frame. */
    public void method_22710(class_310 client, Map<String, Integer> particles) {
        class_746 camera = client.field_1724;
        double range = client.field_1690.method_42503().method_41753() * 16;
        for (class_1297 entity : client.field_1687.method_18112()) {
            if (camera.method_5858(entity) <= range * range) {
                method_22977(entity, camera.method_23317(), camera.method_23318(), camera.method_23321(), 1.0F, matrices, vertexConsumers);
            }
        }
        drawnParticles.putAll(particles);
    }

    public void method_22977(class_1297 entity, double cameraX, double cameraY, double cameraZ, float tickDelta,
                             class_4587 matrices, class_4597 vertexConsumers) {
        drawnEntities.add(entity.method_5864().getName() + "#" + entity.method_5628());
    }

    /** What the last frame drew, as the [frame] line shows it; clears it for the next frame. */
    public String takeFrame() {
        StringBuilder out = new StringBuilder("entities:");
        drawnEntities.forEach(entity -> out.append(' ').append(entity));
        out.append(" | particles:");
        drawnParticles.forEach((type, count) -> out.append(' ').append(type).append('x').append(count));
        drawnEntities.clear();
        drawnParticles.clear();
        return out.toString();
    }
}

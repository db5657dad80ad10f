// Stand-in for Minecraft's client world (intermediary names): entities in spawn order, ids from 1, and the particles added since the last frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_638 extends class_1937 {
    private final List<class_1297> entities = new ArrayList<>();
    private final Map<String, Integer> particles = new LinkedHashMap<>();
    private final RegistryManager registries = new RegistryManager();
    private int nextId = 1;

    public void addEntity(class_1297 entity) {
        // Ids are given out here from 1 upward, while Minecraft's client world keeps the id the
        // entity already has, which the server chose.
        entity.setId(nextId++);
        entities.add(entity);
    }

    public Iterable<class_1297> method_18112() {
        return Collections.unmodifiableList(entities);
    }

    public void method_2945(int id, class_1297.class_5529 reason) {
        // The reason is ignored and the entity is only dropped from the list; Minecraft also marks
        // the entity removed with that reason.
        entities.removeIf(entity -> entity.method_5628() == id);
    }

    @Override
    public void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.merge(parameters.method_10295().name(), 1, Integer::sum);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity.method_5864() == type && box.contains(entity.method_19538()) && predicate.test((T) entity)) {
                found.add((T) entity);
            }
        }
        return found;
    }

    public RegistryManager method_30349() {
        return registries;
    }

    /** Ticks every entity still in the world, in spawn order. */
    public void tickEntities() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (entities.contains(entity)) {
                entity.method_5773();
            }
        }
    }

    /** The particles added since the last call, by type. */
    public Map<String, Integer> takeParticles() {
        Map<String, Integer> taken = new LinkedHashMap<>(particles);
        particles.clear();
        return taken;
    }
}

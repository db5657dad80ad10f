// Stand-in for Minecraft's entity (intermediary names): id, UUID, position, type and world.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final UUID uuid = UUID.randomUUID();
    protected final class_638 world;
    /**
     * Stays zero until setId; Minecraft's Entity takes a fresh id from a shared counter when
     * constructed.
     */
    private int id;
    private double x;
    private double y;
    private double z;

    protected class_1297(class_1299<?> type, class_638 world, double x, double y, double z) {
        this.type = type;
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    void setId(int id) {
        this.id = id;
    }

    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_1299<?> method_5864() { return type; }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public double method_5858(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** One game tick of this entity. */
    public void method_5773() {
    }

    protected void discard() {
        world.method_2945(id, class_5529.field_26998);
    }

    public enum class_5529 {
        field_26998
    }
}

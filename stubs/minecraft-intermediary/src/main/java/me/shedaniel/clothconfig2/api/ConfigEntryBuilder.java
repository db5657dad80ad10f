// Stand-in for Cloth Config's ConfigEntryBuilder: an int field with a default, bounds and a save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import net.minecraft.class_2561;

/**
 * Built with new here; in Cloth Config this is an interface obtained from
 * ConfigEntryBuilder.create().
 */
public class ConfigEntryBuilder {
    public IntFieldBuilder startIntField(class_2561 name, int value) {
        return new IntFieldBuilder(name, value);
    }

    public static class IntFieldBuilder {
        private final class_2561 name;
        private final int value;
        private int defaultValue;
        private int min = Integer.MIN_VALUE;
        private int max = Integer.MAX_VALUE;
        private Consumer<Integer> saveConsumer = value -> { };

        IntFieldBuilder(class_2561 name, int value) {
            this.name = name;
            this.value = value;
        }

        public IntFieldBuilder setDefaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public IntFieldBuilder setMin(int min) {
            this.min = min;
            return this;
        }

        public IntFieldBuilder setMax(int max) {
            this.max = max;
            return this;
        }

        public IntFieldBuilder setSaveConsumer(Consumer<Integer> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public IntEntry build() {
            return new IntEntry(this);
        }
    }

    /** An int entry as the screen edits it: out of bounds it has an error and cannot be saved. */
    public static class IntEntry {
        private final IntFieldBuilder field;
        int value;

        IntEntry(IntFieldBuilder field) {
            this.field = field;
            this.value = field.value;
        }

        String error() {
            return value < field.min ? "must not be less than " + field.min
                    : value > field.max ? "must not be more than " + field.max : null;
        }

        void reset() {
            value = field.defaultValue;
        }

        void save() {
            field.saveConsumer.accept(value);
        }

        @Override
        public String toString() {
            return field.name + ": " + value + " (default " + field.defaultValue + ", min " + field.min + ", max " + field.max + ")";
        }
    }
}

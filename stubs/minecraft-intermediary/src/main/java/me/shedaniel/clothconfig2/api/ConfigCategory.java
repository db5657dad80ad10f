// Stand-in for Cloth Config's ConfigCategory: a titled list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public class ConfigCategory {
    private final class_2561 title;
    private final List<ConfigEntryBuilder.IntEntry> entries = new ArrayList<>();

    ConfigCategory(class_2561 title) {
        this.title = title;
    }

    /**
     * Only int entries here; Cloth Config's addEntry accepts any list entry.
     */
    public ConfigCategory addEntry(ConfigEntryBuilder.IntEntry entry) {
        entries.add(entry);
        return this;
    }

    class_2561 getTitle() {
        return title;
    }

    List<ConfigEntryBuilder.IntEntry> getEntries() {
        return entries;
    }
}

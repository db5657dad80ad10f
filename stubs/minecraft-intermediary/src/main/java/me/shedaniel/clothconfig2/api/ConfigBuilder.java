// Stand-in for Cloth Config's ConfigBuilder and the screen it builds, edited with the console's set, reset, save and close.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.Screen;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class ConfigBuilder {
    private Screen parent;
    /**
     * Cloth Config's default title is a translatable text, not this fixed literal.
     */
    private class_2561 title = class_2561.method_43470("Config");
    private final List<ConfigCategory> categories = new ArrayList<>();

    public static ConfigBuilder create() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(class_2561 title) {
        this.title = title;
        return this;
    }

    public ConfigCategory getOrCreateCategory(class_2561 name) {
        for (ConfigCategory category : categories) {
            if (category.getTitle().toString().equals(name.toString())) {
                return category;
            }
        }
        ConfigCategory category = new ConfigCategory(name);
        categories.add(category);
        return category;
    }

    public ConfigEntryBuilder entryBuilder() {
        return new ConfigEntryBuilder();
    }

    /**
     * Only int entries reach this screen, and this builder has no saving runnable, which Cloth
     * Config runs after the entries save.
     */
    public Screen build() {
        return new ConfigScreen();
    }

    private class ConfigScreen extends Screen {
        private final List<ConfigEntryBuilder.IntEntry> entries = new ArrayList<>();

        ConfigScreen() {
            super(title.toString());
            categories.forEach(category -> entries.addAll(category.getEntries()));
        }

        @Override
        public void open() {
            super.open();
            int number = 1;
            for (ConfigCategory category : categories) {
                System.out.println("[screen] " + category.getTitle());
                for (ConfigEntryBuilder.IntEntry entry : category.getEntries()) {
                    System.out.println("[screen] " + number++ + ". " + entry);
                }
            }
        }

        @Override
        public boolean consoleLine(String line) {
            String[] words = line.split(" ");
            switch (words[0]) {
                case "set", "reset" -> {
                    ConfigEntryBuilder.IntEntry entry = entries.get(Integer.parseInt(words[1]) - 1);
                    if (words[0].equals("set")) {
                        entry.value = Integer.parseInt(words[2]);
                    } else {
                        entry.reset();
                    }
                    System.out.println("[screen] " + words[1] + ". " + entry);
                }
                case "save" -> {
                    for (ConfigEntryBuilder.IntEntry entry : entries) {
                        if (entry.error() != null) {
                            System.out.println("[screen] cannot save: " + entry.value + " " + entry.error());
                            return true;
                        }
                    }
                    entries.forEach(ConfigEntryBuilder.IntEntry::save);
                    System.out.println("[screen] saved");
                    class_310.method_1551().setScreen(parent);
                }
                case "close" -> class_310.method_1551().setScreen(parent);
                default -> {
                    return false;
                }
            }
            return true;
        }
    }
}

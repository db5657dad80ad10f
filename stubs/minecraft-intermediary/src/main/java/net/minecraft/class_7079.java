// Stand-in for Minecraft's registry key argument (intermediary names): reads an identifier into a key of the given registry, whether or not it holds it.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_7079<T> implements ArgumentType<class_5321<T>> {
    private final class_5321<? extends Registry<T>> registry;

    private class_7079(class_5321<? extends Registry<T>> registry) {
        this.registry = registry;
    }

    public static <T> class_7079<T> method_41224(class_5321<? extends Registry<T>> registry) {
        return new class_7079<>(registry);
    }

    @Override
    public class_5321<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String id = reader.readWord();
        if (id.isEmpty() || !id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) {
            reader.setCursor(start);
            throw CommandSyntaxException.at(reader, "Invalid ID '" + id + "'");
        }
        return new class_5321<>(registry.value(), class_2960.method_60654(id));
    }
}

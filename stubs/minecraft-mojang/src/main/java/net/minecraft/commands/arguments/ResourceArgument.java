// Stand-in for Minecraft's resource argument: an id of one registry, read into its registry entry; an unknown id is a syntax error.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class ResourceArgument<T> implements ArgumentType<Holder.Reference<T>> {
    private final Registry<T> registry;

    private ResourceArgument(Registry<T> registry) {
        this.registry = registry;
    }

    public static <T> ResourceArgument<T> resource(CommandBuildContext context, ResourceKey<? extends Registry<T>> key) {
        return new ResourceArgument<>(context.registries().lookupOrThrow(key));
    }

    @Override
    public Holder.Reference<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // Brigadier's readWord stops at ':' and '/', so only the part of the id before either is
        // read, where the game reads a full identifier.
        Identifier id = Identifier.parse(reader.readWord());
        T value = registry.get(id);
        if (value == null) {
            reader.setCursor(start);
            throw CommandSyntaxException.at(reader, "Can't find element '" + id + "' of type '" + registry.key().location() + "'");
        }
        return new Holder.Reference<>(new ResourceKey<>(registry.key().location(), id), value);
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        return SharedSuggestionProvider.suggestResource(registry.keySet(), builder);
    }
}

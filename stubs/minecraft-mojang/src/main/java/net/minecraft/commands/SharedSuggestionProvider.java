// Stand-in for Minecraft's shared suggestions: the given words, or identifiers with or without their namespace, that match what was typed.
package net.minecraft.commands;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;
import net.minecraft.resources.Identifier;

public interface SharedSuggestionProvider {
    static CompletableFuture<Suggestions> suggest(Iterable<String> candidates, SuggestionsBuilder builder) {
        for (String candidate : candidates) {
            // Only a prefix match here; Minecraft's own suggest also matches after a word
            // separator such as '_'.
            if (candidate.toLowerCase().startsWith(builder.getRemainingLowerCase())) {
                builder.suggest(candidate);
            }
        }
        return builder.buildFuture();
    }

    static CompletableFuture<Suggestions> suggestResource(Iterable<Identifier> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (Identifier id : candidates) {
            if (id.toString().startsWith(typed) || id.namespace().equals("minecraft") && id.path().startsWith(typed)) {
                builder.suggest(id.toString());
            }
        }
        return builder.buildFuture();
    }
}

// Stand-in for Minecraft's command source suggestions (intermediary names): identifiers that match what was typed, with or without the namespace.
package net.minecraft;

import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.concurrent.CompletableFuture;

public interface class_2172 {
    static CompletableFuture<Suggestions> method_9270(Iterable<class_2960> candidates, SuggestionsBuilder builder) {
        String typed = builder.getRemainingLowerCase();
        for (class_2960 id : candidates) {
            if (id.toString().startsWith(typed) || id.namespace().equals("minecraft") && id.path().startsWith(typed)) {
                builder.suggest(id.toString());
            }
        }
        return builder.buildFuture();
    }
}

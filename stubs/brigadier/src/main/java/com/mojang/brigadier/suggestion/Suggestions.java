// Stand-in for Brigadier's Suggestions: the completions offered for the word at the cursor.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() {
        return list;
    }

    public static CompletableFuture<Suggestions> empty() {
        return CompletableFuture.completedFuture(new Suggestions(List.of()));
    }

    /** All texts of the given suggestions, each once, sorted. */
    public static Suggestions merge(List<Suggestions> all) {
        List<String> texts = new ArrayList<>();
        all.forEach(s -> s.list.forEach(one -> {
            if (!texts.contains(one.getText())) {
                texts.add(one.getText());
            }
        }));
        texts.sort(String::compareToIgnoreCase);
        return new Suggestions(texts.stream().map(Suggestion::new).toList());
    }
}

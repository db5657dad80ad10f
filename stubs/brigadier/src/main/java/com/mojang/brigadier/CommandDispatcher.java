// Stand-in for Brigadier's CommandDispatcher: registers command trees, parses and runs typed lines, completes them.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public ParseResults<S> parse(String input, S source) {
        return parseNodes(root, new StringReader(input), new CommandContext<>(source));
    }

    /** Tries each relevant child; the branch that reads the whole line without error wins, else the one that read furthest. */
    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader original, CommandContext<S> context) {
        S source = context.getSource();
        ParseResults<S> best = null;
        CommandSyntaxException error = null;
        for (CommandNode<S> child : node.getRelevantNodes(original)) {
            if (!child.canUse(source)) {
                continue;
            }
            CommandContext<S> branch = context.copyFor(source);
            StringReader reader = new StringReader(original.getString());
            reader.setCursor(original.getCursor());
            try {
                child.parse(reader, branch);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw CommandSyntaxException.at(reader, "Expected whitespace to end one argument, but found trailing data");
                }
            } catch (CommandSyntaxException e) {
                error = error == null ? e : error;
                continue;
            }
            branch.withNode(child);
            ParseResults<S> result;
            if (reader.canRead()) {
                reader.skip();
                result = parseNodes(child.getRedirect() != null ? child.getRedirect() : child, reader, branch);
            } else {
                result = new ParseResults<>(branch, reader, null);
            }
            if (best == null || better(result, best)) {
                best = result;
            }
        }
        return best != null ? best : new ParseResults<>(context, original, error);
    }

    private static boolean better(ParseResults<?> a, ParseResults<?> b) {
        boolean aDone = !a.getReader().canRead() && a.getError() == null;
        boolean bDone = !b.getReader().canRead() && b.getError() == null;
        return aDone != bDone ? aDone : a.getReader().getCursor() > b.getReader().getCursor();
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getError() != null) {
            throw parse.getError();
        }
        if (parse.getReader().canRead()) {
            throw CommandSyntaxException.at(parse.getReader(), parse.getContext().getNodes().isEmpty()
                    ? "Unknown command" : "Incorrect argument for command");
        }
        CommandContext<S> context = parse.getContext();
        if (context.getCommand() == null) {
            throw CommandSyntaxException.at(parse.getReader(), "Unknown or incomplete command");
        }
        // The fork flag set by forward is never read here, so an exception from a redirect
        // modifier always ends the run; in Brigadier a forked node drops that source and goes on
        // with the rest.
        List<S> sources = new ArrayList<>(List.of(context.getSource()));
        for (CommandNode<S> node : context.getNodes()) {
            if (node.getRedirectModifier() != null) {
                List<S> next = new ArrayList<>();
                for (S source : sources) {
                    next.addAll(node.getRedirectModifier().apply(context.copyFor(source)));
                }
                sources = next;
            }
        }
        // Sums the command results over all sources, while Brigadier returns the count of
        // successful runs when a forked node was passed.
        int result = 0;
        for (S source : sources) {
            result += context.getCommand().run(context.copyFor(source));
        }
        return result;
    }

    /** Completions for the last word of the input, from the children of the node the words before it reach. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        // Brigadier completes from ParseResults, but this stub splits the raw line at its last
        // space, so a quoted argument holding a space is cut there.
        int start = input.lastIndexOf(' ') + 1;
        ParseResults<S> before = start == 0 ? new ParseResults<>(new CommandContext<>(source), new StringReader(""), null)
                : parse(input.substring(0, start - 1), source);
        if (before.getError() != null || before.getReader().canRead()) {
            return Suggestions.empty();
        }
        List<CommandNode<S>> path = before.getContext().getNodes();
        CommandNode<S> parent = path.isEmpty() ? root : path.get(path.size() - 1);
        parent = parent.getRedirect() != null ? parent.getRedirect() : parent;
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (child.canUse(source)) {
                all.add(child.listSuggestions(before.getContext(), new SuggestionsBuilder(input, start)).join());
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}

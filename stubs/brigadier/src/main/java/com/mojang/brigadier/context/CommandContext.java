// Stand-in for Brigadier's CommandContext: the source, parsed arguments and nodes of one typed command.
package com.mojang.brigadier.context;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandContext<S> {
    /**
     * Only five primitives map to wrappers, so getArgument with byte, short or char throws here,
     * whereas Brigadier maps those too.
     */
    private static final Map<Class<?>, Class<?>> WRAPPERS = Map.of(int.class, Integer.class, boolean.class, Boolean.class,
            long.class, Long.class, double.class, Double.class, float.class, Float.class);

    private final S source;
    private final Map<String, ParsedArgument<S, ?>> arguments;
    private final List<CommandNode<S>> nodes;
    private Command<S> command;

    public CommandContext(S source) {
        this(source, new LinkedHashMap<>(), new ArrayList<>(), null);
    }

    private CommandContext(S source, Map<String, ParsedArgument<S, ?>> arguments, List<CommandNode<S>> nodes, Command<S> command) {
        this.source = source;
        this.arguments = arguments;
        this.nodes = nodes;
        this.command = command;
    }

    public CommandContext<S> copyFor(S otherSource) {
        return new CommandContext<>(otherSource, new LinkedHashMap<>(arguments), new ArrayList<>(nodes), command);
    }

    public S getSource() { return source; }
    public Command<S> getCommand() { return command; }
    public List<CommandNode<S>> getNodes() { return nodes; }

    public void withArgument(String name, ParsedArgument<S, ?> argument) {
        arguments.put(name, argument);
    }

    public void withNode(CommandNode<S> node) {
        nodes.add(node);
        command = node.getCommand();
    }

    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name, Class<V> clazz) {
        ParsedArgument<S, ?> argument = arguments.get(name);
        if (argument == null) {
            throw new IllegalArgumentException("No such argument '" + name + "' exists on this command");
        }
        Object result = argument.getResult();
        if (!WRAPPERS.getOrDefault(clazz, clazz).isAssignableFrom(result.getClass())) {
            throw new IllegalArgumentException("Argument '" + name + "' is defined as " + result.getClass().getSimpleName()
                    + ", not " + clazz);
        }
        return (V) result;
    }
}

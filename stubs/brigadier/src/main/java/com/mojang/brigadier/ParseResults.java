// Stand-in for Brigadier's ParseResults: how far a line parsed, into which context, and the error that stopped it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record ParseResults<S>(CommandContext<S> getContext, StringReader getReader, CommandSyntaxException getError) {
}

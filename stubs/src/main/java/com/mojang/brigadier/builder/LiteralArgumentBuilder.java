// Brigadier stand-in, also for argument nodes.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.CommandDispatcher.Command;
import java.util.*;
import java.util.function.Predicate;

public class LiteralArgumentBuilder<S> {
	public final String name;
	public final boolean argument;
	public final List<LiteralArgumentBuilder<S>> children = new ArrayList<>();
	public Command<S> command;
	public Predicate<S> requirement = source -> true;

	/**
	 * An argument node takes any one word unparsed, unlike Brigadier's typed
	 * RequiredArgumentBuilder.
	 */
	public LiteralArgumentBuilder(String name, boolean argument) { this.name = name; this.argument = argument; }
	public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name, false); }
	public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.add(child); return this; }
	public LiteralArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }
	public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
}

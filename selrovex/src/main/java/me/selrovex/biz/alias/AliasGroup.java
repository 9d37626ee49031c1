/*
 * A group of Thing aliases exposed as a stream. Implementers supply adding, joining and removing
 * over streams. The varargs overloads, size, contains and dismiss are all built on those methods.
 */
package me.selrovex.biz.alias;

import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Thing;

public interface AliasGroup {

	Stream<Thing> aliases();

	default int size() {
		// Consumes a fresh stream on each call, so the cost grows with the number of aliases, and
		// the long count is narrowed to int.
		return (int) aliases().count();
	}

	default boolean contains(final Thing name) {
		return aliases().anyMatch(e -> e.equals(name));
	}

	AliasGroup addAliases(Stream<Thing> aliases);

	default AliasGroup addAliases(final Thing... aliases) {
		return addAliases(Stream.of(aliases));
	}

	AliasGroup join(Stream<AliasGroup> otherGroups);

	default AliasGroup join(final AliasGroup... otherGroups) {
		return join(Stream.of(otherGroups));
	}

	AliasGroup removeAliases(Stream<Thing> aliases);

	default AliasGroup removeAliases(final Thing... aliases) {
		return removeAliases(Stream.of(aliases));
	}
	
	default AliasGroup dismiss() {
		// Empties the group by handing the group's own alias stream to removeAliases.
		return removeAliases(aliases());
	}
}

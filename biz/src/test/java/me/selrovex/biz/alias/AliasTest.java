/*
 * Tests alias groups and alias services against small in-memory implementations. Group keeps its
 * things in a mutable set and returns itself from each change, so calls chain on one object; in
 * the services test, the local list of groups is shared by both overridden methods.
 */
package me.selrovex.biz.alias;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.u8d35u9633DearSun.Thing;

class AliasTest {

	/** A user's alias group over a set. */
	record Group(Set<Thing> set) implements AliasGroup {
		@Override
		public Stream<Thing> aliases() {
			return set.stream();
		}

		@Override
		public AliasGroup addAliases(final Stream<Thing> aliases) {
			aliases.forEach(set::add);
			return this;
		}

		@Override
		public AliasGroup join(final Stream<AliasGroup> otherGroups) {
			return addAliases(otherGroups.flatMap(AliasGroup::aliases));
		}

		@Override
		public AliasGroup removeAliases(final Stream<Thing> aliases) {
			// The stream is collected first because removeAll takes a collection; things not in
			// the set are ignored.
			set.removeAll(aliases.toList());
			return this;
		}
	}

	static final Thing PC = Thing.of("word", "电脑");
	static final Thing COMPUTER = Thing.of("word", "计算机");
	static final Thing PHONE = Thing.of("word", "手机");

	/**
	 * LinkedHashSet keeps the given order and drops repeats, so group(PC, PC) has size one.
	 */
	static Group group(final Thing... things) {
		return new Group(new LinkedHashSet<>(List.of(things)));
	}

	@Test
	void servicesMakeAliasesThatAreFoundFromTheFirstThing() {
		final List<AliasGroup> groups = new ArrayList<>();
		final AliasServices aliases = new AliasServices() {
			@Override
			public AliasGroup aliasGroupOf(final Thing thing) {
				// A thing in no registered group gets a fresh single-thing group, which is not
				// added to the list.
				return groups.stream().filter(group -> group.contains(thing)).findFirst().orElse(group(thing));
			}

			@Override
			public AliasGroup makeAlias(final Stream<Thing> things) {
				final AliasGroup group = group().addAliases(things);
				groups.add(group);
				return group;
			}
		};
		assertEquals(2, aliases.makeAlias(PC, COMPUTER).size());
		assertTrue(aliases.isAlias(PC, COMPUTER));
		assertTrue(aliases.isAlias(COMPUTER, PC));
		assertFalse(aliases.isAlias(PC, PHONE));
		assertTrue(aliases.isAlias(PHONE, PHONE));
	}

	@Test
	void groupVarargsFormsAndDismiss() {
		// PC and COMPUTER, then PHONE from one joined group and PC again from the other; the set
		// drops the repeat, leaving 3.
		final AliasGroup group = group(PC).addAliases(COMPUTER).join(group(PHONE), group(PC));
		assertEquals(3, group.size());
		assertTrue(group.contains(PHONE));
		assertFalse(group.removeAliases(PHONE, PC).contains(PHONE));
		assertEquals(1, group.size());
		assertEquals(0, group.dismiss().size());
	}
}

/*
 * Implements Tag with a list-backed record and checks that the convenience overloads of tag and
 * untag reduce to the two core calls. Also checks lookup by type or thing. Tags compare by name
 * through Tag.eq and Tag.hash, and taggings compare by tag and thing through Tagging.equals and
 * Tagging.hash, not by time.
 */
package me.selrovex.biz.tag;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.u8d35u9633DearSun.Thing;

class TagTest {

	/** A user's tag: the two core calls keep a list of taggings. */
	record ListTag(String name, List<Tagging> list) implements Tag {
		/**
		 * Starts with an empty mutable list so tag and untagThings can change it.
		 */
		ListTag(final String name) {
			this(name, new ArrayList<>());
		}

		@Override
		public Stream<Tagging> taggings() {
			return list.stream();
		}

		@Override
		public Tag tag(final Stream<Thing> things) {
			// Each thing is appended with the current time; tagging a thing again adds a second
			// entry.
			things.forEach(thing -> list.add(new At(this, thing, Instant.now())));
			return this;
		}

		@Override
		public Tag untagThings(final Stream<Thing> things) {
			// The stream is collected once so contains can be checked for every tagging.
			final List<Thing> gone = things.toList();
			// Removes by thing alone, whatever the tagging's tag or time.
			list.removeIf(tagging -> gone.contains(tagging.against()));
			return this;
		}

		@Override
		public boolean equals(final Object o) {
			// Delegated to Tag.eq, so an empty "red" tag equals a "red" tag that has taggings.
			return Tag.eq(this, o);
		}

		@Override
		public int hashCode() {
			return Tag.hash(this);
		}
	}

	record At(Tag tag, Thing against, Instant taggingTime) implements Tagging {
	}

	static final Thing U1 = Thing.of("user", "1");
	static final Thing U2 = Thing.of("user", "2");
	static final Thing D1 = Thing.of("doc", "1");

	static List<Thing> things(final Tag tag) {
		return tag.taggings().map(Tagging::against).toList();
	}

	@Test
	void tagOverloadsEndInTheCoreCalls() {
		// tag("user", "1", "2") adds one user thing per id, in order.
		final Tag tag = new ListTag("red").tag("user", "1", "2").tag(List.of(D1)).tag(Thing.of("doc", "2"));
		assertEquals(List.of(U1, U2, D1, Thing.of("doc", "2")), things(tag));
		assertEquals(List.of(U1, U2), tag.taggingsOf("user").map(Tagging::against).toList());
		assertTrue(tag.isTaggedTo(Thing.of("user", "2")));
		assertFalse(tag.isTaggedTo(Thing.of("user", "3")));
		// A null type is rejected with NullPointerException.
		assertThrows(NullPointerException.class, () -> tag.taggingsOf(null));

		// The EPOCH time does not match the stored time, yet U1 is removed, since matching is by
		// thing.
		tag.untag(new At(tag, U1, Instant.EPOCH));
		assertEquals(List.of(U2, D1, Thing.of("doc", "2")), things(tag), "untag goes by the thing, not the time");
		tag.untagThings("doc", List.of("2")).untagThings(D1);
		assertEquals(List.of(U2), things(tag));
		// untagThingsOf("doc") drops every doc thing and returns the same tag.
		assertSame(tag, tag.tag("doc", "3").untagThingsOf("doc"));
		assertEquals(List.of(U2), things(tag));
	}

	@Test
	void tagsEqualByNameAndTaggingsByTagAndThing() {
		final Tag red = new ListTag("red").tag(U1);
		assertEquals(new ListTag("red"), red);
		assertEquals(new ListTag("red").hashCode(), red.hashCode());
		assertNotEquals(new ListTag("blue"), red);
		assertEquals("Tag#red", Tag.str(red));

		final At now = new At(red, U1, Instant.now());
		// Equal although the tags are different objects and the times differ: the tags share a
		// name and the thing matches.
		assertTrue(Tagging.equals(now, new At(new ListTag("red"), U1, Instant.EPOCH)));
		assertEquals(Tagging.hash(new At(red, U1, Instant.EPOCH)), Tagging.hash(now));
		assertFalse(Tagging.equals(now, new At(red, U2, now.taggingTime())));
	}
}

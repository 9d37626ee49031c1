/*
 * Tests scope nesting, equality and the root lookup of scope services with Node, a record scope
 * that keeps lists of its direct bigger and smaller scopes; RelationTest uses Node too.
 */
package me.selrovex.biz.scope;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.relation.RelationTest.Rel;
import me.selrovex.u8d35u9633DearSun.Thing;

public class ScopeTest {

	/** A user's scope: capture makes the others its smaller scopes. */
	public record Node(String name, List<Scope> bigger, List<Scope> smaller) implements Scope {
		public Node(final String name) {
			this(name, new ArrayList<>(), new ArrayList<>());
		}

		@Override
		public Stream<Scope> biggerScopes() {
			return bigger.stream();
		}

		@Override
		public Stream<Scope> smallerScopes() {
			return smaller.stream();
		}

		/**
		 * Links both ways, putting each scope below this and this above it; the cast means only
		 * Node scopes can be captured.
		 */
		@Override
		public Scope capture(final Stream<Scope> scopes) {
			scopes.forEach(scope -> {
				smaller.add(scope);
				((Node) scope).bigger.add(this);
			});
			return this;
		}

		@Override
		public boolean equals(final Object o) {
			return Scope.eq(this, o);
		}

		@Override
		public int hashCode() {
			return Scope.hash(this);
		}

		@Override
		public String toString() {
			return Scope.str(this);
		}
	}

	/**
	 * Fresh for each test, which is why the second test captures country again.
	 */
	final Node world = new Node("world");
	final Node country = new Node("country");
	final Node city = new Node("city");
	final Node moon = new Node("moon");

	@Test
	void scopesNestThroughEveryLevel() {
		world.capture(country);
		country.capture(city, new Node("town"));
		assertTrue(city.isIn(country));
		assertFalse(city.isIn(world), "isIn looks at the direct bigger scopes only");
		// Unlike isIn, isIncluding reaches city through country, and a scope includes itself.
		assertTrue(world.isIncluding(city));
		assertTrue(world.isIncluding(world));
		assertFalse(city.isIncluding(country));
		assertEquals(List.of(city, new Node("town")), country.smaller());

		final Rel inCity = new Rel(city, Thing.EMPTY, Thing.EMPTY, Thing.EMPTY, Thing.EMPTY, 0);
		// The relation sits in city, which world includes through country.
		assertTrue(world.isContaining(inCity));
		assertFalse(moon.isContaining(inCity));
	}

	@Test
	void scopesEqualByNameAndServicesFindTheRootsOfAForest() {
		assertEquals(new Node("city"), city);
		assertEquals(new Node("city").hashCode(), city.hashCode());
		assertNotEquals(moon, city);
		assertEquals("Scope#city", city.toString());

		world.capture(country);
		final ScopeServices scopes = () -> Stream.of(world, country, moon);
		// Roots are the scopes with no bigger scope; country is under world, so it is left out.
		assertEquals(List.of(world, moon), scopes.roots().toList());
		assertSame(moon, scopes.getByName("moon"));
	}
}

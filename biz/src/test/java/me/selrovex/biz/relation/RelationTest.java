/*
 * Tests relations and relation services over a plain list. Rel is an immutable record whose change
 * methods each return a new Rel and whose equality, hash and text come from Relation's static
 * helpers. The services filter, append to and remove from the shared list all, which the tests
 * read directly to see the effect of each call.
 */
package me.selrovex.biz.relation;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.scope.Scope;
import me.selrovex.biz.scope.ScopeTest.Node;
import me.selrovex.u8d35u9633DearSun.Thing;

public class RelationTest {

	/** A user's relation: each change gives a new one. */
	public record Rel(Scope scope, Thing from, Thing to, Thing forwardPayload, Thing backwardPayload, float weight) implements Relation {
		@Override
		public Relation putIn(final Scope scope) {
			return new Rel(scope, from, to, forwardPayload, backwardPayload, weight);
		}

		@Override
		public Relation from(final Thing thing) {
			return new Rel(scope, thing, to, forwardPayload, backwardPayload, weight);
		}

		@Override
		public Relation to(final Thing thing) {
			return new Rel(scope, from, thing, forwardPayload, backwardPayload, weight);
		}

		@Override
		public Relation forwardWith(final Thing payload) {
			return new Rel(scope, from, to, payload, backwardPayload, weight);
		}

		@Override
		public Relation backwardWith(final Thing payload) {
			return new Rel(scope, from, to, forwardPayload, payload, weight);
		}

		@Override
		public Relation weight(final float val) {
			return new Rel(scope, from, to, forwardPayload, backwardPayload, val);
		}

		@Override
		public boolean equals(final Object o) {
			return Relation.equals(this, o);
		}

		@Override
		public int hashCode() {
			return Relation.hash(this);
		}

		@Override
		public String toString() {
			return Relation.toString(this);
		}
	}

	/** A user's relation services over a list. */
	final List<Relation> all = new ArrayList<>();
	final RelationServices relations = new RelationServices() {
		@Override
		public Stream<Relation> relationsInScope(final Scope scope) {
			// Scopes match by equals, and Node scopes equal by name, so a new Node("other") finds
			// the relations put in an earlier one.
			return all.stream().filter(relation -> relation.scope().equals(scope));
		}

		@Override
		public Relation relate(final Scope scope, final Thing from, final Thing to, final Thing forward, final Thing backward, final float weight) {
			final Relation relation = new Rel(scope, from, to, forward, backward, weight);
			all.add(relation);
			return relation;
		}

		@Override
		public void unrelate(final Predicate<? super Relation> predicate) {
			all.removeIf(predicate);
		}
	};

	static final Scope S = new Node("s");
	static final Thing A = Thing.of("t", "a");
	static final Thing B = Thing.of("t", "b");
	static final Thing X = Thing.of("p", "x");
	static final Thing Y = Thing.of("p", "y");
	static final Thing E = Thing.EMPTY;

	@Test
	void relateOverloadsFillEmptyPayloadsAndWeightZero() {
		// Each shorter overload is expected to fill missing payloads with Thing.EMPTY and a
		// missing weight with 0.
		assertEquals(List.of(new Rel(S, A, B, E, E, 0), new Rel(S, A, B, E, E, 2), new Rel(S, A, B, X, E, 0),
						new Rel(S, A, B, X, E, 3), new Rel(S, A, B, X, Y, 0)),
				List.of(relations.relate(S, A, B), relations.relate(S, A, B, 2), relations.relate(S, A, B, X),
						relations.relate(S, A, B, X, 3), relations.relate(S, A, B, X, Y)));
		// Relation equality ignores weight, so the weights need this separate check.
		assertEquals(List.of(0f, 2f, 0f, 3f, 0f), all.stream().map(Relation::weight).toList());

		relations.relate(S, B, A, Y, X);
		relations.relate(new Node("other"), A, B);
		// In S only B to A ends at A; the relation in the other scope is left out of both lookups,
		// so outgoings count the five from the first check.
		assertEquals(List.of(new Rel(S, B, A, Y, X, 0)), relations.incomingsOf(S, A).toList());
		assertEquals(5, relations.outgoingsOf(S, A).count());
	}

	@Test
	void eachUnrelateForm() {
		// A new test instance per test, so all starts empty here.
		final Relation xy = relations.relate(S, A, B, X, Y);
		relations.relate(S, A, B, X);
		relations.relate(S, B, A);
		relations.relate(new Node("other"), A, B);
		// Only the relation with exactly these payloads goes, leaving X to empty, B to A, and the
		// one in the other scope.
		relations.unrelate(S, A, B, X, Y);
		assertFalse(all.contains(xy));
		assertEquals(3, all.size());
		relations.unrelate(new Rel(S, B, A, E, E, 9));
		assertEquals(2, all.size(), "an equal relation, whatever its weight");
		// Drops every relation in S, leaving only the one in the other scope.
		relations.unrelate(S);
		assertEquals(List.of(new Rel(new Node("other"), A, B, E, E, 0)), all);
		relations.relate(S, A, B, X);
		relations.relate(S, A, B, Y);
		// Removes both A to B relations in S whatever their payloads.
		relations.unrelateAll(S, A, B);
		assertEquals(1, all.size());
		relations.unrelate(relations.relationsInScope(new Node("other")));
		assertEquals(List.of(), all);
	}

	@Test
	void relationTextEqualityAndOrder() {
		final Rel rel = new Rel(S, A, B, X, Y, 1);
		// The text is from, forward payload, both arrows, backward payload and to, in brackets,
		// then @ and the scope's text.
		assertEquals("(" + A + "-" + X + "\u2192/\u2190" + Y + "-" + B + ")@Scope#s", rel.toString());
		assertEquals(rel.weight(5), rel);
		assertEquals(rel.weight(5).hashCode(), rel.hashCode());
		assertNotEquals(rel.backwardWith(X), rel);
		assertNotEquals(rel.putIn(new Node("t")), rel);
		assertTrue(Relation.check(rel, S, A, B, X, Y));
		// A null payload does not match Y.
		assertFalse(Relation.check(rel, S, A, B, X, null));
		// Direction counts: rel goes from A to B.
		assertFalse(Relation.checkFromTo(rel, B, A));

		final List<HasWeight> weights = new ArrayList<>(List.<HasWeight>of(() -> Float.NaN, () -> 2, () -> -1));
		weights.sort(HasWeight.comparator());
		// NaN is expected to sort after every number.
		assertEquals(List.of(-1f, 2f, Float.NaN), weights.stream().map(HasWeight::weight).toList());
	}
}

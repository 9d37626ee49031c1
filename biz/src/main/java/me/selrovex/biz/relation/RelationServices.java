/*
 * Exposes the relations of a scope as a stream and builds filtering, creation and deletion helpers
 * on three abstract methods. Every relate overload funnels into the six-argument form, filling a
 * missing payload with Thing.EMPTY and a missing weight with 0. Every unrelate variant reduces to
 * the predicate form, so an implementation only has to remove the relations that match.
 */
package me.selrovex.biz.relation;

import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.selrovex.biz.scope.Scope;
import me.selrovex.u8d35u9633DearSun.Thing;

public interface RelationServices {

	Stream<Relation> relationsInScope(Scope scope);

	default Stream<Relation> incomingsOf(final Scope scope, final Thing to) {
		// Filters the whole scope stream by target equality, so each call streams the scope again
		// rather than using an index.
		return relationsInScope(scope).filter(e -> e.to().equals(to));
	}

	default Stream<Relation> outgoingsOf(final Scope scope, final Thing from) {
		return relationsInScope(scope).filter(e -> e.from().equals(from));
	}

	/**
	 * 建立一个关系,前向的描述为forwardPayload,反向的为backwardPayload
	 *
	 * @param scope          范围
	 * @param from           源头事物
	 * @param to             目标事物
	 * @param forwardPayload 前向描述
	 * @param backwardPayload 反向描述
	 * @param weight         要设置的权重
	 */
	Relation relate(Scope scope, Thing from, Thing to, Thing forwardPayload, Thing backwardPayload, float weight);

	default Relation relate(
		final Scope scope, final Thing from, final Thing to, final Thing forwardPayload,
		final Thing backwardPayload) {
		return relate(scope, from, to, forwardPayload, backwardPayload, 0);
	}

	default Relation relate(
		final Scope scope, final Thing from, final Thing to, final Thing forwardPayload,
		final float weight) {
		// Only a forward payload is given, so the backward payload becomes Thing.EMPTY.
		return relate(scope, from, to, forwardPayload, Thing.EMPTY, weight);
	}

	default Relation relate(final Scope scope, final Thing from, final Thing to, final Thing forwardPayload) {
		return relate(scope, from, to, forwardPayload, 0);
	}

	default Relation relate(final Scope scope, final Thing from, final Thing to, final float weight) {
		// With no payloads given, both become Thing.EMPTY; for example relate(s, a, b, 2f) makes a
		// relation of weight 2 with empty payloads.
		return relate(scope, from, to, Thing.EMPTY, Thing.EMPTY, weight);
	}

	default Relation relate(final Scope scope, final Thing from, final Thing to) {
		return relate(scope, from, to, 0);
	}

	/**
	 * 将满足断言的关系删除.
	 */
	void unrelate(Predicate<? super Relation> predicate);

	default void unrelateAll(final Scope scope, final Thing from, final Thing to) {
		// Matches on scope, from and to only, so every relation from this source to this target in
		// the scope goes, whatever its payloads or weight; a relation from to back to from is
		// kept.
		unrelate(relation -> relation.scope().equals(scope) && relation.from().equals(from) && relation.to().equals(to));
	}

	default void unrelate(
		final Scope scope, final Thing from, final Thing to, final Thing forwardPayload,
		final Thing backwardPayload) {
		unrelate(relation -> Relation.check(relation, scope, from, to, forwardPayload, backwardPayload));
	}

	default void unrelate(final Scope scope) {
		unrelate(relation -> relation.scope().equals(scope));
	}

	/**
	 * 删除与之相等的关系
	 */
	default void unrelate(final Relation relation) {
		unrelate(Predicate.isEqual(relation));
	}

	default void unrelate(final Stream<Relation> relations) {
		// The stream is collected into a set first, so it is fully consumed before removal starts
		// and each predicate check is a set lookup by equals.
		final Set<Relation> toRemove = relations.collect(Collectors.toSet());
		unrelate(toRemove::contains);
	}

}

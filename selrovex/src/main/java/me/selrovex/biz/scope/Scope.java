/*
 * A named container of Scoped items that links to bigger and smaller scopes. Whether it contains
 * an item is decided by whether this scope's smaller-scope walk reaches the item's own scope.
 * Identity is by name alone.
 */
package me.selrovex.biz.scope;

import java.util.Objects;
import java.util.stream.Stream;

import me.selrovex.relation.Container;
import me.selrovex.u8d35u9633DearSun.Named;
import me.selrovex.u8d35u9633DearSun.coll.NodeWalker;

public interface Scope extends Named, Container<Scoped> {

    Stream<Scope> biggerScopes();

    default boolean isIn(final Scope maybeBiggerOne) {
        // Looks only at what biggerScopes() yields, unlike isIncluding, which descends through
        // smallerScopes depth-first.
        return biggerScopes().anyMatch(e -> e.equals(maybeBiggerOne));
    }

    Stream<Scope> smallerScopes();

    default boolean isIncluding(final Scope otherScope) {
        return NodeWalker.<Scope>deepFirst().walk(this, Scope::smallerScopes).anyMatch(e -> e.equals(otherScope));
    }

    Scope capture(Stream<Scope> scopes);

    default Scope capture(final Scope... others) {
        return capture(Stream.of(others));
    }

    @Override
    default boolean isContaining(final Scoped sth) {
        return isIncluding(sth.scope());
    }

    static String str(final Scope scope) {
        return "Scope#" + scope.name();
    }

    static int hash(final Scope scope) {
        return Objects.hash(scope.name());
    }

    /**
     * Two scopes with the same name are equal regardless of their links, which matches hash.
     */
    static boolean eq(final Scope scope, final Object other) {
        return other instanceof final Scope o
                && scope.name().equals(o.name());
    }

}

/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.relation;

public interface Child<T extends Child<T>> {

    /**
     * Null for a root.
     */
    T parent();

    default boolean isRoot() {
        return parent() == null;
    }

    /**
     * True when t is this one or one of its ancestors.
     */
    default boolean isChildOf(final T t) {
        return equals(t) || !isRoot() && parent().isChildOf(t);
    }
}

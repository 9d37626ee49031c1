/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.u8d35u9633DearSun.coll;

import java.util.function.Function;
import java.util.stream.Stream;

@FunctionalInterface
public interface NodeWalker<T> {

    /**
     * A lazy stream of root and every node below it, in the walker's order.
     */
    Stream<T> walk(T root, Function<? super T, ? extends Stream<? extends T>> children);

    /**
     * Depth-first pre-order: a node, then each child's whole subtree in turn.
     */
    static <T> NodeWalker<T> deepFirst() {
        return new NodeWalker<>() {
            @Override
            public Stream<T> walk(final T root, final Function<? super T, ? extends Stream<? extends T>> children) {
                return Stream.concat(Stream.of(root), Stream.of(root).flatMap(children).flatMap(child -> walk(child, children)));
            }
        };
    }
}

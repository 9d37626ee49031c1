/*
 * Stand-in for the maker's own library, which can't be had here: only the members that this
 * project calls, written from its callers.
 */
package me.selrovex.text;

import com.google.common.collect.Multimap;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Named;

/**
 * A text with sub-fragments at positions in it. Text, hash and equality go by content only.
 */
public interface TextFragment extends Named {

    TextFragment context();

    String content();

    Multimap<? extends TextFragment, Integer> subFragmentPositions();

    default Stream<Integer> placesOf(final TextFragment fragment) {
        return subFragmentPositions().entries().stream().filter(e -> e.getKey().equals(fragment)).map(Map.Entry::getValue);
    }

    /**
     * Each fragment that has a position, once.
     */
    @SuppressWarnings("unchecked")
    default <T extends TextFragment> Stream<T> subFragments() {
        return (Stream<T>) subFragmentPositions().keySet().stream();
    }

    static String toString(final TextFragment o) {
        return o.content();
    }

    static int hash(final TextFragment o) {
        return Objects.hashCode(o.content());
    }

    static boolean equals(final TextFragment a, final Object b) {
        return b instanceof final TextFragment o && Objects.equals(a.content(), o.content());
    }
}

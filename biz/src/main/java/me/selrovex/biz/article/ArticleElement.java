/*
 * Base contract for article text: an element exposes a title, its creation info and a multimap
 * from contained fragments to their positions. It narrows the TextFragment context and
 * sub-fragment types to article elements. The static helpers reuse the TextFragment ones and add
 * only a type check for equality.
 */
package me.selrovex.biz.article;

import com.google.common.collect.Multimap;

import java.util.stream.Stream;

import me.selrovex.text.TextFragment;

public interface ArticleElement extends TextFragment {

    Title title();

    default String name() {
        final Title title = title();
        // An element without a title is named by the empty string.
        return title == null ? "" : title.content();
    }

    /**
     * 该方法只是为了缩小返回的具体类型。
     */
    @Override
    ArticleElement context();

    CreationInfo creationInfo();

    Multimap<? extends ArticleFragment, Integer> subFragmentPositions();

    //只查找文章片段的位置
    @Override
    default Stream<Integer> placesOf(final TextFragment fragment) {
        // Anything that is not an ArticleFragment, null included, has no places here.
        if (!(fragment instanceof ArticleFragment)) {
            return Stream.empty();
        }
        return TextFragment.super.placesOf(fragment);
    }

    @Override
    default Stream<? extends ArticleElement> subFragments() {
        return TextFragment.super.subFragments();
    }

    static String toString(final ArticleElement o) {
        return TextFragment.toString(o);
    }

    static int hash(final ArticleElement o) {
        return TextFragment.hash(o);
    }

    static boolean equals(final ArticleElement a, final Object b) {
        return b instanceof ArticleElement && TextFragment.equals(a, b);
    }
}

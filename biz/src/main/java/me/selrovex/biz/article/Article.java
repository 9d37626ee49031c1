/*
 * Builds an article's text from its positioned fragments: parts() sorts the entries of
 * subFragmentPositions() by position, and content() joins them in that order. The static helpers
 * give implementations one identity based on title, creation info and the ordered parts, ignoring
 * summary and context.
 */
package me.selrovex.biz.article;

import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.Named;

/**
 * 文章
 */
public interface Article extends ArticleElement, Named {

    default ArticleFragment summary() {
        return null;
    }

    @Override
    default ArticleElement context() {
        return null;
    }

    @Override
    default String content() {
        // Each fragment is appended through its own toString, and an article with no entries
        // yields an empty string.
        final StringBuilder sb = new StringBuilder();
        parts().forEach(sb::append);
        return sb.toString();
    }

    //该方法的排序结果会被content()采纳
    default Stream<ArticleFragment> parts() {
        // Every (fragment, position) entry yields one element, so a fragment placed at several
        // positions repeats: A→2, B→0, A→5 gives B, A, A. The multimap must be non-null.
        return subFragmentPositions().entries().stream().sorted(Map.Entry.comparingByValue())
                .map(Map.Entry::getKey);
    }

    static String toString(final Article o) {
        return o.content();
    }

    static int hash(final Article o) {
        return Objects.hash(o.title(), o.creationInfo(), o.parts().collect(Collectors.toList()));
    }

    static boolean equals(final Article a, final Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || !(b instanceof final Article other)) {
            return false;
        }
        return Objects.equals(a.title(), other.title()) &&
                Objects.equals(a.creationInfo(), other.creationInfo()) &&
                Objects.equals(a.parts().collect(Collectors.toList()), other.parts().collect(Collectors.toList()));
    }
}

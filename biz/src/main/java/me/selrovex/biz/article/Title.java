/*
 * A title fragment of an article that may carry a subtitle. It has no title of its own, so name()
 * returns the empty string, and equality also requires both sides to be titles.
 */
package me.selrovex.biz.article;

/**
 * 部分文章的标题
 */
public interface Title extends ArticleFragment {

    @Override
    default Title title() {
        return null;
    }

    Subtitle subtitle();

    static String toString(final Title o) {
        return ArticleElement.toString(o);
    }

    static int hash(final Title o) {
        return ArticleElement.hash(o);
    }

    static boolean equals(final Title a, final Object b) {
        return b instanceof Title && ArticleElement.equals(a, b);
    }
}

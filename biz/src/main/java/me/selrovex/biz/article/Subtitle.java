/*
 * A title whose own subtitle defaults to null, ending the subtitle chain.
 */
package me.selrovex.biz.article;

public interface Subtitle extends Title {

    @Override
    ArticleElement context();

    @Override
    default Subtitle subtitle() {
        return null;
    }
}

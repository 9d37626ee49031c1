/*
 * Mutable bean implementation of Title whose context may be an article or another element. The
 * constructors chain from one to three arguments, filling the gaps with an empty content string
 * and no subtitle.
 */
package me.selrovex.biz.article;

import com.google.common.collect.Multimap;

public class TitleDto implements Title {

    /**
     * Declared as ArticleElement so the owner can be an Article, which ArticleFragment.article()
     * returns directly, or a fragment that it climbs through.
     */
    private ArticleElement context;
    private String content;
    private Multimap<? extends ArticleFragment, Integer> subFragmentPositions;
    private Subtitle subtitle;

    public TitleDto() {
    }

    public TitleDto(final ArticleElement context) {
        // Content defaults to the empty string rather than null.
        this(context, "");
    }

    public TitleDto(final ArticleElement context, final String content) {
        // Passes a null subtitle; subFragmentPositions is left null by every constructor.
        this(context, content, null);
    }

    public TitleDto(final ArticleElement context, final String content, final Subtitle subtitle) {
        this.context = context;
        this.content = content;
        this.subtitle = subtitle;
    }

    @Override
    public Subtitle subtitle() {
        return subtitle;
    }

    public Subtitle getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(final Subtitle subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public ArticleElement context() {
        return context;
    }

    public ArticleElement getContext() {
        return context;
    }

    public void setContext(final ArticleElement context) {
        this.context = context;
    }

    @Override
    public String content() {
        return content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    @Override
    public Multimap<? extends ArticleFragment, Integer> subFragmentPositions() {
        return subFragmentPositions;
    }

    public Multimap<? extends ArticleFragment, Integer> getSubFragmentPositions() {
        return subFragmentPositions;
    }

    public void setSubFragmentPositions(final Multimap<? extends ArticleFragment, Integer> subFragmentPositions) {
        this.subFragmentPositions = subFragmentPositions;
    }

    @Override
    public String toString() {
        return Title.toString(this);
    }

    @Override
    public int hashCode() {
        return Title.hash(this);
    }

    @Override
    public boolean equals(final Object o) {
        // Any Title implementation, a Subtitle included, passes the type checks; the outcome then
        // rests on TextFragment.equals.
        return o instanceof Title && Title.equals(this, o);
    }
}

/*
 * Mutable bean implementation of Subtitle, attached to the Title that owns it. Creation info is
 * not stored; the inherited ArticleFragment logic resolves it through that title's context chain.
 */
package me.selrovex.biz.article;

import com.google.common.collect.Multimap;

public class SubtitleDto implements Subtitle {

    /**
     * Typed as Title, narrowing the ArticleElement context that Subtitle declares.
     */
    private Title context;
    private String content;
    private Multimap<? extends ArticleFragment, Integer> subFragmentPositions;

    public SubtitleDto() {
    }

    /**
     * Leaves subFragmentPositions null, so set it before anything reads the fragment positions.
     */
    public SubtitleDto(final Title context, final String content) {
        this.context = context;
        this.content = content;
    }

    @Override
    public Title context() {
        return context;
    }

    public Title getContext() {
        return context;
    }

    public void setContext(final Title context) {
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
        // On top of the checks inside Title.equals, the other object must itself be a Subtitle, so
        // a plain Title never equals this object.
        return o instanceof Subtitle && Title.equals(this, o);
    }
}

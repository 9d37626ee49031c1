/*
 * Mutable bean implementation of Article. Each field is set through a setter and read back both by
 * the Article accessor and by a matching getter. Identity is delegated to the Article static
 * helpers, so two instances with equal title, creation info and ordered fragments are equal.
 */
package me.selrovex.biz.article;

import com.google.common.collect.Multimap;

public class ArticleDto implements Article {

    /**
     * Stored exactly as passed to the setter, so parts() and content() reflect later changes made
     * to that multimap.
     */
    private Multimap<? extends ArticleFragment, Integer> subFragmentPositions;
    private Title title;
    private CreationInfo creationInfo;
    /**
     * Returned by summary() but left out of equals and hashCode, so articles that differ only in
     * summary compare equal.
     */
    private ArticleFragment summary;

    @Override
    public ArticleFragment summary() {
        return getSummary();
    }

    public ArticleFragment getSummary() {
        return summary;
    }

    public void setSummary(ArticleFragment summary) {
        this.summary = summary;
    }

    @Override
    public Title title() {
        return title;
    }

    public Title getTitle() {
        return title;
    }

    public void setTitle(final Title title) {
        this.title = title;
    }

    @Override
    public CreationInfo creationInfo() {
        return creationInfo;
    }

    public CreationInfo getCreationInfo() {
        return creationInfo;
    }

    public void setCreationInfo(final CreationInfo creationInfo) {
        this.creationInfo = creationInfo;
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
        return Article.toString(this);
    }

    @Override
    public int hashCode() {
        return Article.hash(this);
    }

    @Override
    public boolean equals(final Object o) {
        return Article.equals(this, o);
    }
}

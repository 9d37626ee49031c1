package me.selrovex.biz.doc;

/**
 * 引用: a quoted text and where it comes from.
 */
public interface Ref {

    /**
     * The text as quoted.
     */
    String content();

    Source source();

    /**
     * The whole text that the quote was taken from.
     */
    String fullContent();
}

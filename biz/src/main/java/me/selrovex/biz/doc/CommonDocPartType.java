/*
 * Built-in document part types: DOC and TITLE have no parent, while SUB_TITLE names TITLE as its
 * parent.
 */
package me.selrovex.biz.doc;

public enum CommonDocPartType implements DocPartType {
    DOC,
    TITLE,
    SUB_TITLE(TITLE);

    public final CommonDocPartType parent;

    CommonDocPartType() {
        this(null);
    }

    CommonDocPartType(final CommonDocPartType parent) {
        this.parent = parent;
    }

    @Override
    public CommonDocPartType parent() {
        return parent;
    }
}

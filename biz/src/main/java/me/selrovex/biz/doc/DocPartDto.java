package me.selrovex.biz.doc;

import cn.hutool.core.bean.BeanUtil;

import java.util.List;
import java.util.stream.Stream;

/**
 * Mutable implementation of DocPart with public fields. Its with-methods change this instance and
 * return it rather than building a copy, and a null title, content or child list reads back as an
 * empty value.
 */
public class DocPartDto implements DocPart, Cloneable {

    public Doc doc;
    public DocPartType type;
    public String title;
    public String directContent;
    public DocPart parent;
    public boolean isInSerial;
    public List<DocPart> children;
    public boolean isChildrenFollowingSerial;

    public static DocPartDto of(final DocPart docPart) {
        // An existing DocPartDto is returned as is, not copied, so later changes made through the
        // result also affect the argument.
        if (docPart instanceof final DocPartDto docPartDto) {
            return docPartDto;
        }
        final DocPartDto dto = new DocPartDto();
        // Other implementations are converted by copying their properties into a fresh DTO with
        // BeanUtil.copyProperties.
        BeanUtil.copyProperties(docPart, dto);
        return dto;
    }

    @Override
    public String title() {
        return title == null ? "" : title;
    }

    @Override
    public String directContent() {
        return directContent == null ? "" : directContent;
    }

    @Override
    public Doc doc() {
        return doc;
    }

    @Override
    public DocPartType type() {
        return type;
    }

    @Override
    public boolean isInSerial() {
        return isInSerial;
    }

    @Override
    public boolean isChildrenFollowingSerial() {
        return isChildrenFollowingSerial;
    }

    @Override
    public DocPart withDirectContent(final String newContent) {
        this.directContent = newContent;
        return this;
    }

    @Override
    public Stream<DocPart> children() {
        return children == null ? Stream.empty() : children.stream();
    }

    @Override
    public DocPart parent() {
        return parent;
    }

    @Override
    public DocPart withTitle(final String title) {
        this.title = title;
        return this;
    }

    @Override
    public String toString() {
        return DocPart.toString(this);
    }

    @Override
    public boolean equals(final Object o) {
        return DocPart.equals(this, o);
    }

    @Override
    public int hashCode() {
        // The hash depends on title, content and the parent chain, all of them mutable here, so
        // changing them while the object sits in a hash-based collection loses track of it.
        return DocPart.hash(this);
    }
}

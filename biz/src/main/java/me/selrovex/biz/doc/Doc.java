package me.selrovex.biz.doc;

/**
 * 文档: what DocParser.parse gives and every DocPart belongs to.
 */
public interface Doc {
}

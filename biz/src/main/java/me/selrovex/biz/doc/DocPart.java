/*
 * Models a document as a tree of parts, each with a title, content, type and parent. parts()
 * filters a part's children by type, calLv() measures depth from the root, and find() walks down a
 * path of child indexes. Identity rests on title, content and the whole parent chain, ignoring
 * children.
 */
package me.selrovex.biz.doc;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import me.selrovex.u8d35u9633DearSun.exception.NoSuchThingException;
import me.selrovex.u8d35u9633DearSun.exception.WrongArgException;
import me.selrovex.program.lang.java.Kits;
import me.selrovex.program.lang.java.StrKit;
import me.selrovex.relation.Child;
import me.selrovex.relation.HasParts;
import me.selrovex.text.Fragment;

/**
 * 文档标题段的每个片段
 */
public interface DocPart extends Fragment, Child<DocPart>, HasParts<DocPart> {

	default String content() {
		return directContent();
	}

	@Override
	DocPart withDirectContent(String newContent);

	Doc doc();

	DocPartType type();

	String title();

	DocPart withTitle(String title);

	@Override
	DocPart parent();

	/**
	 * 是否在标题顺序里。
	 * 有些内容段（如表格、图片、附录）不参与正文标题顺序编号，而另行编号。
	 *
	 * @return 如果在正文标题顺序里，返回true，否则返回false
	 */
	boolean isInSerial();

	Stream<? extends DocPart> children();

	default Stream<DocPart> parts() {
		return children().filter(e -> {
			final DocPartType type = e.type();
			// Keeps only the children whose type does not report being a child of TITLE or of DOC.
			return !type.isChildOf(CommonDocPartType.TITLE) && !type.isChildOf(CommonDocPartType.DOC);
		}).map(DocPart.class::cast);
	}

	default boolean isChildrenFollowingSerial() {
		return false;
	}

	default int calLv() {
		// Recurses to the root: a root is level 0, its child 1 and a grandchild 2.
		return isRoot() ? 0 : parent().calLv() + 1;
	}

	static int hash(final DocPart docPart) {
		return Objects.hash(docPart.title(), docPart.content(), docPart.parent());
	}

	static boolean equals(final DocPart docPart, final Object other) {
		if (docPart == other) {
			return true;
		}
		if (docPart == null) {
			return false;
		}
		if (other instanceof final DocPart o) {
			// Parents are compared through this same static method, so the comparison climbs both
			// chains until they reach the same object or one side runs out.
			return Objects.equals(docPart.title(), o.title())
					&& Objects.equals(docPart.content(), o.content())
					&& equals(docPart.parent(), o.parent());
		}
		return false;
	}

	static String toString(final DocPart docPart) {
		final String title = docPart.title();
		return Kits.STR.isEmpty(title) ? StrKit.format("{0}", docPart.content())
				: StrKit.format("{0}\n{1}", title, docPart.content());
	}

	static DocPart find(final List<? extends DocPart> parts, final List<Integer> indexes) {
		List<? extends DocPart> list = parts;
		DocPart rt = null;
		// Each index selects from the current list, which then becomes that part's children, so
		// [1, 0] picks the first child of the second top-level part. An index at or past the size
		// throws WrongArgException, and an empty index list throws NoSuchThingException.
		for (final int index : indexes) {
			if (index >= list.size()) {
				throw new WrongArgException("index", index, "<" + list.size());
			}
			rt = list.get(index);
			list = rt.children().collect(Collectors.toList());
		}
		if (rt == null) {
			throw new NoSuchThingException("part", indexes);
		}
		return rt;
	}
}

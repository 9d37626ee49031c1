/*
 * Tests document parts on a small tree: root holds a title, a subtitle, the section body, a
 * caption whose type descends from TITLE and a nested DOC part, and body holds leaf. Local records
 * implement the part type, part, version, quote and source interfaces. Checks cover listing parts,
 * levels, lookup by index path, text, equality, copying into a DocPartDto, and printing and
 * ordering sources.
 */
package me.selrovex.biz.doc;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import me.selrovex.biz.state.VersionInfo;
import me.selrovex.u8d35u9633DearSun.exception.NoSuchThingException;
import me.selrovex.u8d35u9633DearSun.exception.WrongArgException;

class DocPartTest {

	record Kind(String name, DocPartType parent) implements DocPartType {
	}

	record Part(Doc doc, DocPartType type, String title, String directContent, DocPart parent, boolean isInSerial) implements DocPart {
		@Override
		public Stream<DocPart> children() {
			return Stream.empty();
		}

		@Override
		public DocPart withDirectContent(final String newContent) {
			return new Part(doc, type, title, newContent, parent, isInSerial);
		}

		@Override
		public DocPart withTitle(final String newTitle) {
			return new Part(doc, type, newTitle, directContent, parent, isInSerial);
		}
	}

	record Version(int number) implements VersionInfo {
		@Override
		public int compareTo(final VersionInfo o) {
			// Assumes o is also a Version; numbers compare as ints, so Version(1) sorts before
			// Version(2).
			return Integer.compare(number, ((Version) o).number);
		}
	}

	record Quote(String content, Source source, String fullContent) implements Ref {
	}

	record Src(String name, VersionInfo versionInfo, String place) implements Source {
	}

	static final DocPartType SECTION = new Kind("section", null);

	/**
	 * Links both ways: the part points to parent and is appended to its children, so child order
	 * is creation order; every part gets the content "text".
	 */
	static DocPartDto part(final DocPartType type, final String title, final DocPartDto parent) {
		final DocPartDto part = new DocPartDto();
		part.type = type;
		part.title = title;
		part.directContent = "text";
		part.parent = parent;
		part.children = new ArrayList<>();
		if (parent != null) {
			parent.children.add(part);
		}
		return part;
	}

	/**
	 * JUnit makes a new instance per test by default, so the tree, with twin and elsewhere added
	 * later, starts fresh each time.
	 */
	final DocPartDto root = part(CommonDocPartType.DOC, "Doc", null);
	final DocPartDto title = part(CommonDocPartType.TITLE, null, root);
	final DocPartDto subtitle = part(CommonDocPartType.SUB_TITLE, null, root);
	final DocPartDto body = part(SECTION, "Body", root);
	final DocPartDto caption = part(new Kind("caption", CommonDocPartType.TITLE), null, root);
	final DocPartDto inner = part(CommonDocPartType.DOC, null, root);
	final DocPartDto leaf = part(SECTION, null, body);

	@Test
	void aDocumentTreeGivesItsPartsLevelsAndFinds() {
		assertEquals(List.of(body), root.parts().toList(), "title and document sections are left out");
		assertEquals(List.of(0, 1, 2), Stream.of(root, body, leaf).map(DocPart::calLv).toList());
		// The path indexes children, not parts: 0 picks root from the list, 2 picks body after
		// title and subtitle, and 0 picks leaf.
		assertSame(leaf, DocPart.find(List.of(root), List.of(0, 2, 0)));
		assertThrows(NoSuchThingException.class, () -> DocPart.find(List.of(root), List.of()));
		// Root has five children, so 6 is past the end.
		assertThrows(WrongArgException.class, () -> DocPart.find(List.of(root), List.of(0, 6)));
		assertSame(CommonDocPartType.TITLE, CommonDocPartType.SUB_TITLE.parent());
		assertTrue(CommonDocPartType.DOC.isRoot());
		assertTrue(caption.type().isChildOf(CommonDocPartType.TITLE));
	}

	@Test
	void partTextEqualityAndCopies() {
		assertEquals("Body\ntext", body.toString());
		assertEquals("text", leaf.toString());
		// Also appended to body's children; it equals leaf since both are untitled SECTION parts
		// with the same content and parent.
		final DocPartDto twin = part(SECTION, null, body);
		assertEquals(twin, leaf);
		assertEquals(twin.hashCode(), leaf.hashCode());
		final DocPartDto elsewhere = part(SECTION, null, inner);
		assertNotEquals(elsewhere, leaf, "parents count");
		assertNotEquals(elsewhere.hashCode(), leaf.hashCode());
		assertNotEquals(twin.withDirectContent("other"), leaf);

		assertSame(body, DocPartDto.of(body));
		// Same type, title, content and parent as body; the serial flag and type are expected to
		// carry over.
		final DocPartDto copy = DocPartDto.of(new Part(null, SECTION, "Body", "text", root, true));
		assertEquals(body, copy);
		assertTrue(copy.isInSerial());
		assertSame(SECTION, copy.type());
	}

	@Test
	void refsAndSources() {
		final Src source = new Src("书", new Version(2), "p.3");
		final Ref raw = new Quote("quote", source, "the whole quote");
		final RefWrapper wrapper = new RefWrapper(raw);
		assertEquals(List.of("quote", source, "the whole quote", raw),
				List.of(wrapper.content(), wrapper.source(), wrapper.fullContent(), wrapper.unwrap()));

		assertEquals("《书（Version[number=2]）》p.3", Source.toString(source));
		assertTrue(Source.equals(source, new Src("书", new Version(2), "p.3")));
		assertEquals(Source.hash(new Src("书", new Version(2), "p.3")), Source.hash(source));
		assertFalse(Source.equals(source, new Src("书", new Version(1), "p.3")));
		// Expected order is by name, with the null name last, then version, then place: version 1
		// at p.9 comes before version 2 at p.1.
		final List<Source> sorted = Stream.<Source>of(new Src(null, new Version(1), "a"), source,
				new Src("书", new Version(1), "p.9"), new Src("书", new Version(2), "p.1")).sorted().toList();
		assertEquals(List.of("书1p.9", "书2p.1", "书2p.3", "null1a"),
				sorted.stream().map(s -> s.name() + ((Version) s.versionInfo()).number + s.place()).toList());
	}
}

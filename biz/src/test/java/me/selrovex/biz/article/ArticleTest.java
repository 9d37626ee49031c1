/*
 * Tests articles and their fragments on one article whose multimap puts fragment one at positions
 * 3 and 1 and fragment two at 2. The checks cover reading parts in position order, finding the
 * article and creation info up a chain of contexts, and the equality and text rules for articles,
 * titles and subtitles.
 */
package me.selrovex.biz.article;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ArticleTest {

	final ArticleDto article = new ArticleDto();
	final TitleDto one = new TitleDto(article, "one ");
	final TitleDto two = new TitleDto(article, "two ");
	/**
	 * ArrayListMultimap keeps keys in first-insertion order and each key's values in insertion
	 * order, which is why subFragments lists two before one and placesOf(one) gives 3 then 1.
	 */
	final Multimap<ArticleFragment, Integer> positions = ArrayListMultimap.create();
	final CreationInfo ann = Stream::empty;

	ArticleTest() {
		article.setTitle(new TitleDto(article, "Title"));
		article.setCreationInfo(ann);
		positions.put(two, 2);
		positions.put(one, 3);
		positions.put(one, 1);
		article.setSubFragmentPositions(positions);
	}

	@Test
	void anArticleReadsItsPartsInPositionOrder() {
		// Positions 1, 2 and 3 hold one, two and one, so the texts join in that order.
		assertEquals("one two one ", article.content());
		assertEquals(List.of(one, two, one), article.parts().toList());
		assertEquals("Title", article.name());
		assertEquals("", new ArticleDto().name());
		assertEquals(List.of(3, 1), article.placesOf(one).toList());
		assertEquals(List.of(), article.placesOf(article).toList(), "only fragments have places");
		assertEquals(List.of(two, one), article.subFragments().toList());
	}

	@Test
	void fragmentsFindTheirArticleUpTheContexts() {
		final TitleDto deep = new TitleDto(one, "deep");
		assertSame(article, deep.article());
		assertSame(ann, deep.creationInfo());
		assertNull(new TitleDto(null, "loose").article());
		assertNull(new TitleDto(new TitleDto(), "loose").creationInfo());

		// The same multimap, so one read as an article gives the same text as the article.
		one.setSubFragmentPositions(positions);
		final Article asArticle = one.asArticle();
		assertSame(ann, asArticle.creationInfo());
		assertEquals("one two one ", asArticle.toString());
		assertEquals(one.asArticle(), asArticle);
		assertEquals(one.asArticle().hashCode(), asArticle.hashCode());
		assertNull(asArticle.title());
	}

	@Test
	void articleTitleAndSubtitleEqualityAndText() {
		final ArticleDto same = new ArticleDto();
		same.setTitle(new TitleDto(null, "Title"));
		same.setCreationInfo(ann);
		// A copy, so the put below changes only article's positions and makes the two unequal.
		same.setSubFragmentPositions(ArrayListMultimap.create(positions));
		assertTrue(Article.equals(article, same));
		assertEquals(Article.hash(article), Article.hash(same));
		positions.put(two, 4);
		assertFalse(Article.equals(article, same));
		assertEquals("one two one two ", Article.toString(article));

		final TitleDto title = new TitleDto(article, "x");
		// Title equality ignores context: one under the article equals one with none.
		assertEquals(new TitleDto(null, "x"), title);
		assertEquals(new TitleDto(null, "x").hashCode(), title.hashCode());
		assertEquals("x", title.toString());
		final SubtitleDto subtitle = new SubtitleDto(title, "x");
		assertEquals(new SubtitleDto(null, "x"), subtitle);
		assertNotEquals(subtitle, title, "a subtitle equals subtitles only");
		assertNull(subtitle.subtitle());
	}
}

/*
 * A fragment inside an article finds that article by walking up its context chain, and takes its
 * creation info from the article it finds. asArticle() repackages the fragment's own title,
 * creation info and fragment positions as a standalone ArticleDto.
 */
package me.selrovex.biz.article;

import me.selrovex.text.TextFragment;

/**
 * 只被包含在文章中的内容片段
 */
public interface ArticleFragment extends ArticleElement {

    @Override
    ArticleElement context();

    default Article article() {
        final ArticleElement context = context();
        if (context == null) {
            return null;
        }
        // Walks upward: a subtitle whose context is a title, whose context is an article, reaches
        // that article after two steps. A null context, or one of another kind, gives null.
        if (context instanceof final Article article) {
            return article;
        }
        if (context instanceof final ArticleFragment fragment) {
            return fragment.article();
        }
        return null;
    }

    @Override
    default CreationInfo creationInfo() {
        final Article article = article();//能保证每个Fragment都有所属的article吗？
        return article == null ? null : article.creationInfo();
    }

    /**
     * 将自己看做一篇独立文章。
     * 注意：这会产生一个重复引用这些子片段的新的文章对象。如果不知道自己在做什么，不建议调用该方法
     *
     * @return 以自己的标题、创作者信息和子片段构成的新文章
     */
    default Article asArticle() {
        final ArticleDto rt = new ArticleDto();
        rt.setTitle(title());
        rt.setCreationInfo(creationInfo());
        // The new article shares this multimap instance rather than a copy, and it gets no
        // summary.
        rt.setSubFragmentPositions(subFragmentPositions());
        return rt;
    }

    static String toString(final ArticleFragment o) {
        return TextFragment.toString(o);
    }

    static int hash(final ArticleFragment o) {
        return TextFragment.hash(o);
    }

    static boolean equals(final ArticleFragment a, final Object b) {
        return b instanceof ArticleFragment && TextFragment.equals(a, b);
    }

}

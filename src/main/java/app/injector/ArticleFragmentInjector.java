package app.injector;

import app.article.list.ArticleBaseFragment;

/**
 * Sets the injected fields of the article fragments.
 */
public interface ArticleFragmentInjector {
    void injectArticleFragment(ArticleBaseFragment instance);
}

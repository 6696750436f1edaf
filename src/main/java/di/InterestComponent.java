package di;

import android.app.Activity;

import article.detail.blocks.ContentAdapter;

/**
 * Graph of one detail screen: hands out the content adapter. Built through
 * AppGraph.articleDetailComponent().
 */
public interface InterestComponent {
    ContentAdapter adapter();

    interface Builder {
        Builder activity(Activity activity);

        Builder module(ArticleDetailModule module);

        InterestComponent build();
    }
}

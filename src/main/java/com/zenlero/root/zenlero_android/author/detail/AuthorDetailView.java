package com.zenlero.root.zenlero_android.author.detail;

import java.util.List;

import app.article.item.FeedItem;
import app.article.list.ArticlesView;
import com.zenlero.root.zenlero_android.article.model.Article;

public interface AuthorDetailView extends ArticlesView {
    /**
     * The first page of the author's articles: replaces the list.
     */
    void onArticlesLoaded(List<Article> articles);

    /**
     * A further page: appended to the list.
     */
    void onArticlesUpdated(List<Article> articles);

    void onLoadFailed(String msg);

    /**
     * The author screen lists plain articles, delivered through onArticlesLoaded.
     */
    @Override
    default void setArticles(List<? extends FeedItem> articles) {
    }

    @Override
    default void showError(String msg) {
        onLoadFailed(msg);
    }

    /**
     * Applies only the ArticlesView defaults and adds none of its own.
     */
    abstract class AuthorDetailViewHelper {
        public static void applyDefault(AuthorDetailView view){
            // ArticlesView's defaults are interface default methods: nothing is left to apply.
        }
    }
}

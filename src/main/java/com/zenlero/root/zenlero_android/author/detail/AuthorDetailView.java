package com.zenlero.root.zenlero_android.author.detail;

import app.article.list.ArticlesView;

public interface AuthorDetailView extends ArticlesView {
    /**
     * Applies only the ArticlesView defaults and adds none of its own.
     */
    abstract class AuthorDetailViewHelper {
        public static void applyDefault(AuthorDetailView view){
            ArticlesView.ArticlesViewHelper.applyDefault(view);
        }
    }
}

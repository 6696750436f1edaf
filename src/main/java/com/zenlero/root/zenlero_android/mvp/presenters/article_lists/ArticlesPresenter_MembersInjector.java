/*
 * Sets the api and articleManager fields of an ArticlesPresenter from two Providers, after the
 * presenter exists and before it uses either field. The static create is shorthand for the
 * constructor and takes the same argument order.
 */
package com.zenlero.root.zenlero_android.mvp.presenters.article_lists;

import com.zenlero.root.zenlero_android.managers.ArticleManager;
import com.zenlero.root.zenlero_android.net.api.ArticlesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Final provider fields let one injector serve many presenters; each injectMembers call asks both
 * providers again.
 */
public final class ArticlesPresenter_MembersInjector implements MembersInjector<ArticlesPresenter> {
  private final Provider<ArticlesApi> apiProvider;
  private final Provider<ArticleManager> articleManagerProvider;

  public ArticlesPresenter_MembersInjector(Provider<ArticlesApi> apiProvider, Provider<ArticleManager> articleManagerProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert articleManagerProvider != null;
    this.articleManagerProvider = articleManagerProvider;
  }

  public static MembersInjector<ArticlesPresenter> create(Provider<ArticlesApi> apiProvider, Provider<ArticleManager> articleManagerProvider) {  
      return new ArticlesPresenter_MembersInjector(apiProvider, articleManagerProvider);
  }

  @Override
  public void injectMembers(ArticlesPresenter instance) {  
    // Null is checked first, so neither provider runs for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.api = apiProvider.get();
    instance.articleManager = articleManagerProvider.get();
  }

}

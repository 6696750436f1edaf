/*
 * Fills the articleManager field of an already-built ArticleDetailPresenter with the
 * ArticleManager returned by a Provider. injectMembers must run before the presenter reads that
 * field.
 */
package com.zenlero.root.zenlero_android.mvp.presenters;

import com.zenlero.root.zenlero_android.managers.ArticleManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailPresenter_MembersInjector implements MembersInjector<ArticleDetailPresenter> {
  private final Provider<ArticleManager> articleManagerProvider;

  public ArticleDetailPresenter_MembersInjector(Provider<ArticleManager> articleManagerProvider) {  
    assert articleManagerProvider != null;
    this.articleManagerProvider = articleManagerProvider;
  }

  public static MembersInjector<ArticleDetailPresenter> create(Provider<ArticleManager> articleManagerProvider) {  
      return new ArticleDetailPresenter_MembersInjector(articleManagerProvider);
  }

  @Override
  public void injectMembers(ArticleDetailPresenter instance) {  
    // A null target is rejected up front, before the provider's get() is invoked, instead of
    // failing on the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.articleManager = articleManagerProvider.get();
  }

}

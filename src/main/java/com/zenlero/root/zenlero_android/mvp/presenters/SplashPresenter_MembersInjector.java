/*
 * Injects a SplashPresenter with four dependencies: two API objects (CategoriesApi into api,
 * ArticlesApi into articlesApi) and two managers (CategoryManager and ArticleManager). Each comes
 * from a separate Provider fixed at construction, and every injectMembers call invokes each
 * provider once.
 */
package com.zenlero.root.zenlero_android.mvp.presenters;

import com.zenlero.root.zenlero_android.managers.ArticleManager;
import com.zenlero.root.zenlero_android.managers.CategoryManager;
import com.zenlero.root.zenlero_android.net.api.ArticlesApi;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<CategoriesApi> apiProvider;
  private final Provider<ArticlesApi> articlesApiProvider;
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<ArticleManager> articleManagerProvider;

  /**
   * The four providers have distinct type arguments, so a misordered call does not compile. The
   * order here and in create is api, articlesApi, categoryManager, articleManager. Each assert
   * applies only when assertions are enabled.
   */
  public SplashPresenter_MembersInjector(Provider<CategoriesApi> apiProvider, Provider<ArticlesApi> articlesApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ArticleManager> articleManagerProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert articlesApiProvider != null;
    this.articlesApiProvider = articlesApiProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert articleManagerProvider != null;
    this.articleManagerProvider = articleManagerProvider;
  }

  public static MembersInjector<SplashPresenter> create(Provider<CategoriesApi> apiProvider, Provider<ArticlesApi> articlesApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ArticleManager> articleManagerProvider) {  
      return new SplashPresenter_MembersInjector(apiProvider, articlesApiProvider, categoryManagerProvider, articleManagerProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Assignments happen in this order. A provider that throws leaves the fields before it already
    // set and the fields after it unassigned, so the presenter is half-injected.
    instance.api = apiProvider.get();
    instance.articlesApi = articlesApiProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.articleManager = articleManagerProvider.get();
  }

}

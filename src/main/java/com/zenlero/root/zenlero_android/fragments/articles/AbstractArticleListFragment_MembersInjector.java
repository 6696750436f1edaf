/*
 * Copies a CategoryManager from a Provider into the categoryManager field of an existing
 * AbstractArticleListFragment. The fragment therefore receives its dependency after it is
 * constructed, not through its constructor.
 */
package com.zenlero.root.zenlero_android.fragments.articles;

import com.zenlero.root.zenlero_android.managers.CategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractArticleListFragment_MembersInjector implements MembersInjector<AbstractArticleListFragment> {
  private final Provider<CategoryManager> categoryManagerProvider;

  public AbstractArticleListFragment_MembersInjector(Provider<CategoryManager> categoryManagerProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails only when get() is called.
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  public static MembersInjector<AbstractArticleListFragment> create(Provider<CategoryManager> categoryManagerProvider) {  
      return new AbstractArticleListFragment_MembersInjector(categoryManagerProvider);
  }

  @Override
  public void injectMembers(AbstractArticleListFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.categoryManager = categoryManagerProvider.get();
  }

}

/*
 * Supplies a CategoriesPresenter with its CategoryManager. The static create factory wraps a
 * Provider, and injectMembers writes that provider's get() result straight into the presenter's
 * categoryManager field.
 */
package com.zenlero.root.zenlero_android.mvp.presenters;

import com.zenlero.root.zenlero_android.managers.CategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesPresenter_MembersInjector implements MembersInjector<CategoriesPresenter> {
  private final Provider<CategoryManager> categoryManagerProvider;

  public CategoriesPresenter_MembersInjector(Provider<CategoryManager> categoryManagerProvider) {  
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
  }

  public static MembersInjector<CategoriesPresenter> create(Provider<CategoryManager> categoryManagerProvider) {  
      return new CategoriesPresenter_MembersInjector(categoryManagerProvider);
  }

  @Override
  public void injectMembers(CategoriesPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Direct assignment requires categoryManager to be visible from this package. get() is called
    // on every injection, so injecting the same instance again overwrites the field.
    instance.categoryManager = categoryManagerProvider.get();
  }

}

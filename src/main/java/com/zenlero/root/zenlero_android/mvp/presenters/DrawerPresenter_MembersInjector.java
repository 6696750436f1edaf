/*
 * Injects two dependencies into a DrawerPresenter, a CategoryManager and a CategoriesApi, each
 * drawn from its own Provider held since construction. The constructor and create take the
 * providers in the same order: categoryManager first, api second.
 */
package com.zenlero.root.zenlero_android.mvp.presenters;

import com.zenlero.root.zenlero_android.managers.CategoryManager;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerPresenter_MembersInjector implements MembersInjector<DrawerPresenter> {
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<CategoriesApi> apiProvider;

  public DrawerPresenter_MembersInjector(Provider<CategoryManager> categoryManagerProvider, Provider<CategoriesApi> apiProvider) {  
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<DrawerPresenter> create(Provider<CategoryManager> categoryManagerProvider, Provider<CategoriesApi> apiProvider) {  
      return new DrawerPresenter_MembersInjector(categoryManagerProvider, apiProvider);
  }

  @Override
  public void injectMembers(DrawerPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Fields are filled in this order; if the first get() throws, api is left unassigned.
    instance.categoryManager = categoryManagerProvider.get();
    instance.api = apiProvider.get();
  }

}

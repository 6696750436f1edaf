/*
 * Supplies CategoryManager instances by calling the held module's provideCategoryManager on every
 * get. Reuse of one instance depends on the caching provider that wraps this factory.
 */
package ru.pelraro.sporttogether.dagger.modules;

import com.zenlero.root.zenlero_android.managers.CategoryManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvideCategoryManagerFactory
    implements Factory<CategoryManager> {
  private final ManagersModule module;

  public ManagersModule_ProvideCategoryManagerFactory(ManagersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CategoryManager get() {
    // A null from the module throws NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideCategoryManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryManager> create(ManagersModule module) {
    return new ManagersModule_ProvideCategoryManagerFactory(module);
  }
}

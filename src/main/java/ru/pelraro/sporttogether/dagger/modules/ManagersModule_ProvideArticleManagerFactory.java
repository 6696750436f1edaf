/*
 * Supplies ArticleManager instances by calling the held module's provideArticleManager on every
 * get. Any caching comes from whatever provider wraps this factory, not from the factory itself.
 */
package ru.pelraro.sporttogether.dagger.modules;

import com.zenlero.root.zenlero_android.managers.ArticleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvideArticleManagerFactory implements Factory<ArticleManager> {
  private final ManagersModule module;

  public ManagersModule_ProvideArticleManagerFactory(ManagersModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ArticleManager get() {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // injected code.
    return Preconditions.checkNotNull(
        module.provideArticleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticleManager> create(ManagersModule module) {
    return new ManagersModule_ProvideArticleManagerFactory(module);
  }
}

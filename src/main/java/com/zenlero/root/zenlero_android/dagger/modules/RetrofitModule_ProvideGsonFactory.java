/*
 * Supplies the Gson from RetrofitModule.provideGson() through Dagger's Factory interface. Each
 * get() calls the module again and rejects a null result with a NullPointerException.
 */
package com.zenlero.root.zenlero_android.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_ProvideGsonFactory implements Factory<Gson> {
  private final RetrofitModule module;

  public RetrofitModule_ProvideGsonFactory(RetrofitModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the module; nothing is built until get() runs.
   */
  public static Factory<Gson> create(RetrofitModule module) {
    return new RetrofitModule_ProvideGsonFactory(module);
  }
}

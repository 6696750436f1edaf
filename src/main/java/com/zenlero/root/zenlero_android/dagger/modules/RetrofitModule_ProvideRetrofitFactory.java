/*
 * Builds the Retrofit instance by passing a Gson, taken from gsonProvider, to
 * RetrofitModule.provideRetrofit. Each get() asks both again, and a null result throws a
 * NullPointerException carrying the message below.
 */
package com.zenlero.root.zenlero_android.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Gson> gsonProvider;

  public RetrofitModule_ProvideRetrofitFactory(RetrofitModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The Gson is fetched at every get(), so whether it is shared depends on gsonProvider.
    return Preconditions.checkNotNull(
        module.provideRetrofit(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(RetrofitModule module, Provider<Gson> gsonProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, gsonProvider);
  }
}

/*
 * Supplies CategoriesApi by asking the Retrofit provider for an instance and passing it to the
 * module's provideCategoriesApi on every get. Whether Retrofit is shared depends on that provider.
 */
package ru.pelraro.sporttogether.dagger.modules;

import com.zenlero.root.zenlero_android.net.api.CategoriesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideCategoriesApiFactory implements Factory<CategoriesApi> {
  private final RestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideCategoriesApiFactory(
      RestModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesApi get() {
    // Retrofit is fetched lazily here rather than at construction, so nothing is built until the
    // first get. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCategoriesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesApi> create(
      RestModule module, Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideCategoriesApiFactory(module, retrofitProvider);
  }
}

/*
 * Supplies ArticlesApi by asking the Retrofit provider for an instance and passing it to the
 * module's provideArticlesApi on every get. The Retrofit provider decides whether that instance is
 * new or shared.
 */
package ru.pelraro.sporttogether.dagger.modules;

import com.zenlero.root.zenlero_android.net.api.ArticlesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideArticlesApiFactory implements Factory<ArticlesApi> {
  private final RestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideArticlesApiFactory(
      RestModule module, Provider<Retrofit> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticlesApi get() {
    // Retrofit is fetched inside get, not in the constructor, so making the factory builds
    // nothing. A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideArticlesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ArticlesApi> create(
      RestModule module, Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideArticlesApiFactory(module, retrofitProvider);
  }
}

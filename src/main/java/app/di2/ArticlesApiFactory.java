/*
 * Supplies ArticlesApi objects by pairing ApiModule with a Retrofit provider. Each get() fetches a
 * Retrofit from the provider and passes it to the module's provideArticlesApi, so any sharing of
 * Retrofit depends on how the provider scopes it.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.ArticlesApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ArticlesApiFactory implements Factory<ArticlesApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ArticlesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static ArticlesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ArticlesApiFactory(module, retrofitProvider);
    }

    public static ArticlesApi provideArticlesApi(ApiModule module, Retrofit retrofit) {
        // Throws instead of returning null if the module produces no ArticlesApi.
        return Preconditions.checkNotNullFromProvides(
                module.provideArticlesApi(retrofit));
    }

    @Override
    public ArticlesApi get() {
        return provideArticlesApi(module, retrofitProvider.get());
    }
}

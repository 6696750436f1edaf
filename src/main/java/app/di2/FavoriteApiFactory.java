/*
 * Delegates FavoriteApi creation to ApiModule.provideFavoriteApi, with a Retrofit pulled from the
 * provider on every get() call. This class caches no instance, so any scoping comes from the
 * provider or the module.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.FavoriteApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FavoriteApiFactory implements Factory<FavoriteApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public FavoriteApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static FavoriteApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new FavoriteApiFactory(module, retrofitProvider);
    }

    public static FavoriteApi provideFavoriteApi(ApiModule module, Retrofit retrofit) {
        // Null results from the module are rejected here with an exception.
        return Preconditions.checkNotNullFromProvides(
                module.provideFavoriteApi(retrofit));
    }

    @Override
    public FavoriteApi get() {
        return provideFavoriteApi(module, retrofitProvider.get());
    }
}

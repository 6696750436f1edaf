/*
 * Wraps ApiModule.provideCategoriesApi as a Factory: the constructor or create stores the module
 * and Retrofit provider, and get() resolves Retrofit and then builds CategoriesApi through the
 * static helper.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.CategoriesApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoriesApiFactory implements Factory<CategoriesApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public CategoriesApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CategoriesApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CategoriesApiFactory(module, retrofitProvider);
    }

    public static CategoriesApi provideCategoriesApi(ApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCategoriesApi(retrofit));
    }

    @Override
    public CategoriesApi get() {
        // Retrofit is requested again on each call, so every get() reaches the module and may
        // yield a distinct CategoriesApi.
        return provideCategoriesApi(module, retrofitProvider.get());
    }
}

/*
 * Produces AuthorApi through ApiModule.provideAuthorApi, taking a Retrofit from the injected
 * provider on every get() call.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.AuthorApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthorApiFactory implements Factory<AuthorApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public AuthorApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthorApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new AuthorApiFactory(module, retrofitProvider);
    }

    /**
     * Static form for callers that already hold a Retrofit; the module's result goes through
     * checkNotNullFromProvides, which throws on null rather than passing null on to injected code.
     */
    public static AuthorApi provideAuthorApi(ApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                module.provideAuthorApi(retrofit));
    }

    @Override
    public AuthorApi get() {
        return provideAuthorApi(module, retrofitProvider.get());
    }
}

package app.di2;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from NetworkModule using an HTTP client supplied by another provider.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> httpClientProvider;

    public RetrofitFactory(NetworkModule module, Provider<OkHttpClient> httpClientProvider) {
        this.module = module;
        this.httpClientProvider = httpClientProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<OkHttpClient> httpClientProvider) {
        return new RetrofitFactory(module, httpClientProvider);
    }

    /**
     * The client is passed in, so the caller decides which instance Retrofit is built with.
     */
    public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(
                module.provideRetrofit(client));
    }

    @Override
    public Retrofit get() {
        // The client is fetched on every get(), before Retrofit is built.
        return provideRetrofit(module, httpClientProvider.get());
    }
}

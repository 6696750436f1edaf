package app.di2;

import com.google.gson.Gson;

import inject.ProvideChecks;
import inject.ProvidingFactory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from NetworkModule using a Gson supplied by another provider.
 */
public final class RetrofitFactory implements ProvidingFactory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    public RetrofitFactory(NetworkModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static RetrofitFactory create(NetworkModule module, Provider<Gson> gsonProvider) {
        return new RetrofitFactory(module, gsonProvider);
    }

    /**
     * Gson is passed in, so the caller decides which instance Retrofit is built with.
     */
    public static Retrofit provideRetrofit(NetworkModule module, Gson gson) {
        return ProvideChecks.checkProvided(
                module.provideRetrofit(gson));
    }

    @Override
    public Retrofit get() {
        // Gson is fetched on every get(), before Retrofit is built.
        return provideRetrofit(module, gsonProvider.get());
    }
}

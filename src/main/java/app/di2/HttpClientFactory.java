/*
 * Each get() calls NetworkModule.provideHttpClient, which builds a new OkHttpClient, with its own
 * connection pool and dispatcher, every time; the factory keeps only the module.
 */
package app.di2;

import okhttp3.OkHttpClient;
import dagger.internal.Factory;

/**
 * Supplies the OkHttpClient that NetworkModule builds; Retrofit is built on it.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    public HttpClientFactory(NetworkModule module) {
        this.module = module;
    }

    public static HttpClientFactory create(NetworkModule module) {
        return new HttpClientFactory(module);
    }

    public static OkHttpClient newInstance(NetworkModule module) {
        return module.provideHttpClient();
    }

    @Override
    public OkHttpClient get() {
        return newInstance(module);
    }
}

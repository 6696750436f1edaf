/*
 * Hands out the Gson from NetworkModule.provideGson, calling the module again on each get() and
 * throwing if it returns null, with no result cached.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class GsonFactory implements Factory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    public static Gson provideGson(NetworkModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}

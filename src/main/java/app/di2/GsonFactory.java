package app.di2;

import com.google.gson.Gson;

import inject.ProvideChecks;
import inject.ProvidingFactory;

/**
 * Supplies the Gson that NetworkModule builds; it sits at the bottom of the network graph.
 */
public final class GsonFactory implements ProvidingFactory<Gson> {
    private final NetworkModule module;

    public GsonFactory(NetworkModule module) {
        this.module = module;
    }

    public static GsonFactory create(NetworkModule module) {
        return new GsonFactory(module);
    }

    /**
     * No inputs besides the module, so this can be called on its own.
     */
    public static Gson provideGson(NetworkModule module) {
        return ProvideChecks.checkProvided(
                module.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}

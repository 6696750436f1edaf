package app.di2;

import android.content.SharedPreferences;

import inject.ProvideChecks;
import inject.ProvidingFactory;

/**
 * Supplies the SharedPreferences that AppModule returns; this factory caches nothing.
 */
public final class PreferencesFactory implements ProvidingFactory<SharedPreferences> {
    private final AppModule module;

    public PreferencesFactory(AppModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(AppModule module) {
        return new PreferencesFactory(module);
    }

    /**
     * Static entry point; each call goes back to AppModule.getPreferences().
     */
    public static SharedPreferences providePreferences(AppModule module) {
        return ProvideChecks.checkProvided(
                module.getPreferences());
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module);
    }
}

/*
 * Obtains SharedPreferences from AppModule.getPreferences. The factory holds only the module, and
 * each get() goes through the static providePreferences, which throws on a null result, so callers
 * always get a non-null SharedPreferences.
 */
package app.di2;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public PreferencesFactory(AppModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(AppModule module) {
        return new PreferencesFactory(module);
    }

    public static SharedPreferences providePreferences(AppModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.getPreferences());
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module);
    }
}

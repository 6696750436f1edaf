/*
 * Dagger factory that builds a PrefsStore from a SharedPreferences and a Context, each taken from
 * its own Provider. get() asks both providers on every call, so each call returns a new
 * PrefsStore, while newInstance builds one directly from values the caller already has.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<PrefsStore> {
    private final Provider preferencesProvider;

    private final Provider contextProvider;

    public PrefsStoreFactory(Provider preferencesProvider, Provider contextProvider) {
        this.preferencesProvider = preferencesProvider;
        this.contextProvider = contextProvider;
    }

    public static PrefsStoreFactory create(Provider preferencesProvider, Provider contextProvider) {
        return new PrefsStoreFactory(preferencesProvider, contextProvider);
    }

    public static PrefsStore newInstance(SharedPreferences preferences, Context context) {
        return new PrefsStore(preferences, context);
    }

    @Override
    public PrefsStore get() {
        // The providers are raw types, so a provider that yields the wrong type fails here with a
        // ClassCastException.
        return newInstance((SharedPreferences)this.preferencesProvider.get(), (Context)this.contextProvider.get());
    }
}

/*
 * Factory for the popular-list filter interactor: each get() takes SharedPreferences from its
 * provider and constructs a new PopularFiltersInteractor on them. The factory keeps only the
 * provider.
 */
package app.di2;

import android.content.SharedPreferences;
import app.popular.PopularFiltersInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the popular-list filters kept in preferences.
 */
public final class PopularFiltersInteractorFactory implements Factory<PopularFiltersInteractor> {
    private final Provider<SharedPreferences> preferencesProvider;

    public PopularFiltersInteractorFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static PopularFiltersInteractorFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new PopularFiltersInteractorFactory(preferencesProvider);
    }

    /**
     * Can be called directly with any SharedPreferences, for example a test instance.
     */
    public static PopularFiltersInteractor newInstance(SharedPreferences preferences) {
        return new PopularFiltersInteractor(preferences);
    }

    @Override
    public PopularFiltersInteractor get() {
        return newInstance(preferencesProvider.get());
    }
}

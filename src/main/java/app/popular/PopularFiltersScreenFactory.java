/*
 * Dagger factory for PopularFiltersScreen: get() reads the filter interactor and the DataComponent
 * and constructs a new screen. The screen stores the chosen period through the interactor, and the
 * DataComponent's activity is the context its dialog is built on.
 */
package app.popular;

import app.di.DataComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the screen of one popular filters page, shown through the main screen's data source.
 */
public final class PopularFiltersScreenFactory implements Factory<PopularFiltersScreen> {
    private final Provider<PopularFiltersInteractor> popularFiltersInteractorProvider;

    private final Provider<DataComponent> dataSourceProvider;

    public PopularFiltersScreenFactory(Provider<PopularFiltersInteractor> popularFiltersInteractorProvider, Provider<DataComponent> dataSourceProvider) {
        this.popularFiltersInteractorProvider = popularFiltersInteractorProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static PopularFiltersScreenFactory create(Provider<PopularFiltersInteractor> popularFiltersInteractorProvider, Provider<DataComponent> dataSourceProvider) {
        return new PopularFiltersScreenFactory(popularFiltersInteractorProvider, dataSourceProvider);
    }

    @Override
    public PopularFiltersScreen get() {
        return new PopularFiltersScreen(popularFiltersInteractorProvider.get(), dataSourceProvider.get());
    }
}

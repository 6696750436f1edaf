/*
 * Dagger factory for PopularFiltersModel: get() reads the interactor and the page's
 * PopularFiltersModule from their providers and constructs a new model. The module supplies the
 * periods offered and the interactor the current choice, which the model turns into labels and a
 * checked position.
 */
package app.popular;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the model of one popular filters page.
 */
public final class PopularFiltersModelFactory implements Factory<PopularFiltersModel> {
    private final Provider<PopularFiltersInteractor> popularFiltersInteractorProvider;

    private final Provider<PopularFiltersModule> popularFiltersModuleProvider;

    public PopularFiltersModelFactory(Provider<PopularFiltersInteractor> popularFiltersInteractorProvider, Provider<PopularFiltersModule> popularFiltersModuleProvider) {
        this.popularFiltersInteractorProvider = popularFiltersInteractorProvider;
        this.popularFiltersModuleProvider = popularFiltersModuleProvider;
    }

    public static PopularFiltersModelFactory create(Provider<PopularFiltersInteractor> popularFiltersInteractorProvider, Provider<PopularFiltersModule> popularFiltersModuleProvider) {
        return new PopularFiltersModelFactory(popularFiltersInteractorProvider, popularFiltersModuleProvider);
    }

    @Override
    public PopularFiltersModel get() {
        return new PopularFiltersModel(popularFiltersInteractorProvider.get(), popularFiltersModuleProvider.get());
    }
}

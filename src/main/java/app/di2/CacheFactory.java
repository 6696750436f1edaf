/*
 * Provides CountryInfo by passing a Context from its provider to AppModule.getCountryInfo on every
 * get(). The static provideCache takes the Context directly and throws through
 * checkNotNullFromProvides when the module returns null, so consumers never receive a null
 * CountryInfo.
 */
package app.di2;

import android.content.Context;

import country.CountryInfo;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory<CountryInfo> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public CacheFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheFactory create(AppModule module, Provider<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }

    public static CountryInfo provideCache(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.getCountryInfo(context));
    }

    @Override
    public CountryInfo get() {
        return provideCache(module, contextProvider.get());
    }
}

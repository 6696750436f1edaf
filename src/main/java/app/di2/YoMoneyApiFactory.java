/*
 * Builds YoMoneyApi from ApiModule.provideYoMoneyApi and a Retrofit supplied by a provider.
 * Nothing is cached, so each get() resolves Retrofit and calls the module again.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class YoMoneyApiFactory implements Factory<YoMoneyApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public YoMoneyApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static YoMoneyApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new YoMoneyApiFactory(module, retrofitProvider);
    }

    /**
     * Accepts an explicit Retrofit, so the provider can be skipped; throws if the module returns
     * null.
     */
    public static YoMoneyApi provideYoMoneyApi(ApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                module.provideYoMoneyApi(retrofit));
    }

    @Override
    public YoMoneyApi get() {
        return provideYoMoneyApi(module, retrofitProvider.get());
    }
}

/*
 * Yields CommonApi from ApiModule given a Retrofit. get() asks the Retrofit provider first, then
 * calls the static provideCommonApi, which can also be used without a factory instance.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.CommonApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CommonApiFactory implements Factory<CommonApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public CommonApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static CommonApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CommonApiFactory(module, retrofitProvider);
    }

    /**
     * A null from module.provideCommonApi is not passed on; checkNotNullFromProvides throws
     * instead.
     */
    public static CommonApi provideCommonApi(ApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                module.provideCommonApi(retrofit));
    }

    @Override
    public CommonApi get() {
        return provideCommonApi(module, retrofitProvider.get());
    }
}

/*
 * Turns a Retrofit into a UserApi via ApiModule. Both module and provider are fixed at
 * construction; get() pulls a Retrofit each time and routes it through provideUserApi, which
 * null-checks the module's return value.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.UserApi;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public UserApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static UserApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new UserApiFactory(module, retrofitProvider);
    }

    public static UserApi provideUserApi(ApiModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(
                module.provideUserApi(retrofit));
    }

    @Override
    public UserApi get() {
        // The provider is consulted before the module, so a failure while obtaining Retrofit
        // surfaces here.
        return provideUserApi(module, retrofitProvider.get());
    }
}

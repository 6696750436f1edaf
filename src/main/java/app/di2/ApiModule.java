/*
 * Turns one Retrofit into the backend API interfaces. Every provide method calls retrofit.create,
 * which returns a proxy that implements the interface from its annotations. All the proxies share
 * the Retrofit's client, converters, call adapter and base URL, so the settings made in
 * NetworkModule apply to each.
 */
package app.di2;

import com.zenlero.root.zenlero_android.net.api.ArticlesApi;
import com.zenlero.root.zenlero_android.net.api.AuthorApi;
import com.zenlero.root.zenlero_android.net.api.CategoriesApi;
import com.zenlero.root.zenlero_android.net.api.CommonApi;
import com.zenlero.root.zenlero_android.net.api.FavoriteApi;
import com.zenlero.root.zenlero_android.net.api.UserApi;
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi;

import retrofit2.Retrofit;

/**
 * The backend API interfaces, each created on the given Retrofit.
 */
public final class ApiModule {
    /**
     * Each call makes a new proxy, and Retrofit throws IllegalArgumentException at create time if
     * the class is not an interface.
     */
    public final ArticlesApi provideArticlesApi(Retrofit retrofit) {
        return retrofit.create(ArticlesApi.class);
    }

    public final AuthorApi provideAuthorApi(Retrofit retrofit) {
        return retrofit.create(AuthorApi.class);
    }

    public final CategoriesApi provideCategoriesApi(Retrofit retrofit) {
        return retrofit.create(CategoriesApi.class);
    }

    public final CommonApi provideCommonApi(Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }

    public final FavoriteApi provideFavoriteApi(Retrofit retrofit) {
        return retrofit.create(FavoriteApi.class);
    }

    public final UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    public final YoMoneyApi provideYoMoneyApi(Retrofit retrofit) {
        return retrofit.create(YoMoneyApi.class);
    }
}

/*
 * Builds the two Retrofit API interfaces from the Retrofit that AppMainComponent binds through
 * another of its modules. @Singleton keeps one proxy of each per component.
 */
package ru.pelraro.sporttogether.dagger.modules

import com.zenlero.root.zenlero_android.net.api.ArticlesApi
import com.zenlero.root.zenlero_android.net.api.CategoriesApi

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class RestModule {

    @Provides @Singleton
    fun provideArticlesApi(retrofit: Retrofit): ArticlesApi = retrofit.create(ArticlesApi::class.java)

    @Provides @Singleton
    fun provideCategoriesApi(retrofit: Retrofit): CategoriesApi = retrofit.create(CategoriesApi::class.java)
}

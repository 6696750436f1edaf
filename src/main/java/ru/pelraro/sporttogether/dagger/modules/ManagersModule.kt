/*
 * Provides one ArticleManager and one CategoryManager per AppMainComponent: @Singleton makes
 * Dagger keep the first instance it builds for every later injection.
 */
package ru.pelraro.sporttogether.dagger.modules

import com.zenlero.root.zenlero_android.managers.ArticleManager
import com.zenlero.root.zenlero_android.managers.CategoryManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ManagersModule {

    @Provides @Singleton
    fun provideArticleManager(): ArticleManager = ArticleManager()

    @Provides @Singleton
    fun provideCategoryManager(): CategoryManager = CategoryManager()
}

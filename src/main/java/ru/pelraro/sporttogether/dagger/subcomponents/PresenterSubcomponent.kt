/*
 * Child of AppMainComponent that field-injects presenters, reached through
 * usePresenterComponent(). Each overload fills the @Inject members of the exact type named, so a
 * subclass passed through a base-type overload gets only the base's fields.
 */
package ru.pelraro.sporttogether.dagger.subcomponents

import com.zenlero.root.zenlero_android.mvp.presenters.ArticleDetailPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.CategoriesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.DrawerPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.SplashPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.ArticlesPresenter

import dagger.Subcomponent

@Subcomponent
interface PresenterSubcomponent {
    fun inject(presenter: ArticlesPresenter)
    fun inject(presenter: ArticleDetailPresenter)
    fun inject(presenter: CategoriesPresenter)
    fun inject(presenter: SplashPresenter)
    fun inject(presenter: DrawerPresenter)
}

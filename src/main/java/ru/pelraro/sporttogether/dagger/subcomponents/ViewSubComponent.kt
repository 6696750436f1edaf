/*
 * Injects the older drawer activity and article list fragments with bindings of AppMainComponent;
 * reached through useViewComponent().
 */
package ru.pelraro.sporttogether.dagger.subcomponents

import com.zenlero.root.zenlero_android.activities.DrawerActivity
import com.zenlero.root.zenlero_android.fragments.articles.AbstractArticleListFragment

import dagger.Subcomponent

@Subcomponent
interface ViewSubComponent {
    fun inject(view: DrawerActivity)
    fun inject(view: AbstractArticleListFragment)
}

package ui.helpers

import app.popular.PopularFiltersModule
import com.zenlero.root.zenlero_android.article.model.PopularFilter

/**
 * Screens of the main activity that are not tabs: the period chooser of the popular list, a page
 * of the main screen's graph.
 */
class AppRouter(private val component: AppComponent) {

    fun openFilters() {
        val page = component.popularFiltersBuilder()
                .module(PopularFiltersModule(PopularFilter.values().toList()))
                .build()
        page.screen().show(page.model())
    }
}

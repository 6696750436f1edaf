package app.popular

import com.zenlero.root.zenlero_android.article.model.PopularFilter

/**
 * The choices of one filters page and which of them is the current filter.
 */
class PopularFiltersModel(
        private val popularFiltersInteractor: PopularFiltersInteractor,
        private val popularFiltersModule: PopularFiltersModule) {

    val filters: List<PopularFilter>
        get() = popularFiltersModule.filters

    fun labels(): Array<String> = filters.map { it.label }.toTypedArray()

    fun checkedPosition(): Int = filters.indexOf(popularFiltersInteractor.currentFilter())
}

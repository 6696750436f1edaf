package app.popular

import app.article.list.ArticlesView

/**
 * The popular list screen: the list plus the label of the chosen period.
 */
interface PopularFiltersView : ArticlesView {
    fun setFilterLabel(label: String)
}

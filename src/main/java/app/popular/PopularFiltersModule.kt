package app.popular

import com.zenlero.root.zenlero_android.article.model.PopularFilter

/**
 * What one filters page offers: the periods to choose from.
 */
class PopularFiltersModule(val filters: List<PopularFilter>)

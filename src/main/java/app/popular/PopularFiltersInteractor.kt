package app.popular

import android.content.SharedPreferences
import com.zenlero.root.zenlero_android.article.model.PopularFilter
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The period the popular list is filtered by. The choice is kept in the preferences; observers
 * get the current filter at once and every later choice.
 */
class PopularFiltersInteractor(private val preferences: SharedPreferences) {

    private val filters: BehaviorSubject<PopularFilter> = BehaviorSubject.create(currentFilter())

    fun currentFilter(): PopularFilter {
        val name = preferences.getString(KEY_POPULAR_FILTER, PopularFilter.Empty.name)
        return PopularFilter.values().firstOrNull { it.name == name } ?: PopularFilter.Empty
    }

    fun selectFilter(filter: PopularFilter) {
        preferences.edit().putString(KEY_POPULAR_FILTER, filter.name).apply()
        filters.onNext(filter)
    }

    fun observeFilter(): Observable<PopularFilter> = filters

    companion object {
        private const val KEY_POPULAR_FILTER = "key_popular_filter"
    }
}

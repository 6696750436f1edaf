package ui.helpers

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.popular.PopularFiltersInteractor
import com.zenlero.root.zenlero_android.article.model.PopularFilter

/**
 * Screens of the main activity that are not tabs: the period chooser of the popular list.
 */
class AppRouter(
        private val activity: FragmentActivity,
        private val popularFiltersInteractor: PopularFiltersInteractor) {

    fun openFilters() {
        val filters = PopularFilter.values()
        AlertDialog.Builder(activity)
                .setTitle("Период")
                .setSingleChoiceItems(filters.map { it.label }.toTypedArray(),
                        filters.indexOf(popularFiltersInteractor.currentFilter())) { dialog, which ->
                    popularFiltersInteractor.selectFilter(filters[which])
                    dialog.dismiss()
                }
                .show()
    }
}

package app.popular

import androidx.appcompat.app.AlertDialog
import app.di.DataComponent

/**
 * The period chooser of the popular list, shown over the main screen. Choosing a period selects
 * it, which reloads the list.
 */
class PopularFiltersScreen(
        private val popularFiltersInteractor: PopularFiltersInteractor,
        private val dataSource: DataComponent) {

    fun show(model: PopularFiltersModel) {
        AlertDialog.Builder(dataSource.activity)
                .setTitle("Период")
                .setSingleChoiceItems(model.labels(), model.checkedPosition()) { dialog, which ->
                    popularFiltersInteractor.selectFilter(model.filters[which])
                    dialog.dismiss()
                }
                .show()
    }
}

/*
 * Reports whether the category manager currently holds any categories.
 */
package app.core

class CategoryGate : BaseDataLoader() {
  fun hasCategories(): Boolean {
    return categoryDataManager.hasCategories()
  }

  companion object {
    private val TAG = "#MY " + CategoryGate::class.java.simpleName
  }
}

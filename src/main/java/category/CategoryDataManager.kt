package category

import app.realm.DefaultRealmStorage
import com.zenlero.root.zenlero_android.category.model.Category
import com.zenlero.root.zenlero_android.db.entities.DbCateogry
import rx.Observable
import rx.Single
import rx.subjects.PublishSubject

/**
 * Categories are kept in the database, so every instance sees the last saved list. The selected
 * category id is 0 (the main feed), -1 the videos, any other id a category.
 */
class CategoryDataManager {

    private val storage = DefaultRealmStorage()

    val categories: List<Category>
        @JvmName("categoryList") get() = getCategories()

    fun getCategories(): List<Category> = loadCategories().toBlocking().value()

    fun categories(): List<Category> = getCategories()

    fun getCategory(id: Int): Category? = storage.findById(DbCateogry::class.java, id)?.let { Category.fromDbForm(it) }

    fun hasCategories(): Boolean = getCategories().isNotEmpty()

    fun loadCategories(): Single<List<Category>> =
            storage.findAllAsList(DbCateogry::class.java)
                    .map { list -> list.map { Category.fromDbForm(it) } }
                    .toSingle()

    /**
     * Replaces the stored list and reports the change to categoryChanges().
     */
    fun saveCategories(categories: List<Category>): Single<List<Category>> =
            storage.deleteAll(DbCateogry::class.java)
                    .flatMap { storage.saveList(categories.map { it.toDbForm() }) }
                    .map { categories }
                    .doOnNext { changes.onNext(selectedCategoryId()) }
                    .toSingle()

    fun selectedCategoryId(): Int = selectedId

    /**
     * Selects the category the feed shows and reports it to categoryChanges().
     */
    fun selectCategory(id: Int) {
        selectedId = id
        changes.onNext(id)
    }

    /**
     * Emits the selected category id whenever the selection or the stored categories change.
     */
    fun categoryChanges(): Observable<Int> = changes

    companion object {
        enum class PaidStatus(val value: Int) { FREE(0), PAID(1) }

        private var selectedId = 0
        private val changes: PublishSubject<Int> = PublishSubject.create()
    }
}

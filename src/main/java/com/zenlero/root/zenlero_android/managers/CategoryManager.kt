/*
 * Holds the current category list in memory, fills it from the local database on request, replaces
 * and re-persists it on swap, and broadcasts every change as a NewData event through one
 * BehaviorSubject. Reads and writes to the list, the generation counter and emissions share the
 * manager's own lock. A generation counter lets a swap that lands while initFromDb is still
 * loading win over the older database result.
 */
package com.zenlero.root.zenlero_android.managers

import android.util.Log

import com.zenlero.root.zenlero_android.db.DbCategoryService
import com.zenlero.root.zenlero_android.db.entities.DbCateogry
import com.zenlero.root.zenlero_android.models.Category

import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

class CategoryManager {
    private val dbService = DbCategoryService()
    @Volatile
    private var dbCategories: List<Category> = ArrayList(10)
    /**
     * Bumped on each swap; initFromDb captures it before loading and drops its result if it
     * changed, e.g. captured 0, swap makes it 1, DB result ignored.
     */
    private var swapGeneration = 0
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so late observers still
     * get the current list or failure.
     */
    private val categoriesUpdate: BehaviorSubject<NewData<*>> = BehaviorSubject.create()

    val categories: List<Category>
        get() = dbCategories

    val observable: BehaviorSubject<NewData<*>>
        get() = categoriesUpdate

    enum class EventType {
        NEW_LIST,             //new category list swapped in
        LIST_FROM_DB,     //list loaded from the local DB
        NOT_SUCCESS_GET //categories could not be got
    }

    data class NewData<T>(val type: EventType, val data: T)

    fun isCategoriesLoaded(): Boolean = !dbCategories.isEmpty()

    fun initFromDb() {
        val startGeneration = synchronized(this) { swapGeneration }
        dbService.getAll(DbCateogry::class.java)
            .subscribeOn(Schedulers.io())
            .subscribe({ categories ->
                synchronized(this) {
                    // Checked under the same lock that swapCategories increments under, so a stale
                    // DB list cannot overwrite a newer swapped one.
                    if (swapGeneration != startGeneration) return@synchronized
                    if (categories.isEmpty()){
                        Log.d(TAG, "no categories when init from db")
                        // An empty table leaves dbCategories unchanged and sends a String payload
                        // instead of a list.
                        categoriesUpdate.onNext(NewData(EventType.NOT_SUCCESS_GET, "Нет локально сохраненных категорий"))
                    }
                    else{
                        Log.d(TAG, "categories inited from db")
                        dbCategories = categories.map { Category.fromDbForm(it) }
                        categoriesUpdate.onNext(NewData(EventType.LIST_FROM_DB, dbCategories))
                    }
                }
            })
    }

    fun swapCategories(categories: List<Category>) {
        Log.d(TAG, "swap categories")
        synchronized(this) {
            swapGeneration++
            dbCategories = categories
        }

        // Rows are saved only after clear reports success; on failure nothing is saved and only an
        // error is logged.
        dbService.clear(DbCateogry::class.java)
            .subscribe({ isSuccessful ->
                if (isSuccessful)
                    dbService.saveAll(categories.map { it.toDbForm() })
                        .subscribe({Log.d(TAG, "categories saved at db")})
                else
                    Log.e(TAG, "not successful clearing of categories")
            })
        // Emitting under the lock keeps this onNext from running concurrently with the one in
        // initFromDb.
        synchronized(this) { categoriesUpdate.onNext(NewData(EventType.NEW_LIST, categories)) }
    }

    fun notSuccessGet(msg: String) {
        categoriesUpdate.onNext(NewData(EventType.NOT_SUCCESS_GET, msg))
    }

    /**
     * Reads the database row directly rather than the in-memory list, returning null when no row
     * has that id.
     */
    operator fun get(id: Int): Category? {
        val dbCategory = dbService.getById(DbCateogry::class.java, id)
        return if (dbCategory != null) Category.fromDbForm(dbCategory) else null
    }

    companion object {
        val TAG: String = "#MY " + CategoryManager::class.java.simpleName
    }
}

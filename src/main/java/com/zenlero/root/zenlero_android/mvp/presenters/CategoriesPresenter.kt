/*
 * Hands the view the category list held by the injected CategoryManager. The list is read on the
 * calling thread, with no scheduler switch.
 */
package com.zenlero.root.zenlero_android.mvp.presenters

import ru.pelraro.sporttogether.dagger.components.AppMainGraph
import com.zenlero.root.zenlero_android.managers.CategoryManager
import com.zenlero.root.zenlero_android.models.Category

import javax.inject.Inject

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

class CategoriesPresenter() : IPresenter {

    @Inject
    lateinit var categoryManager: CategoryManager

    init {
        // Fills categoryManager before getCategories can run, since an unset lateinit throws when
        // read.
        AppMainGraph.injector.usePresenterComponent().inject(this)
    }

    fun getCategories(): List<Category> {
        return categoryManager.categories
    }

    companion object {
        val TAG = "#MY " + CategoriesPresenter::class.java.simpleName
    }
}

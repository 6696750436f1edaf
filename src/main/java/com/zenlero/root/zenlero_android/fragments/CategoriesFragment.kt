/*
 * Shows the categories read from a CategoriesPresenter as a horizontal list whose adapter is given
 * the AutoloadArticlesPresenter passed in, and passes toggleColor calls on to that adapter.
 */
package com.zenlero.root.zenlero_android.fragments

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlero.root.zenlero_android.adapters.CategoriesAdapter
import com.zenlero.root.zenlero_android.databinding.FrCategoriesBinding
import com.zenlero.root.zenlero_android.models.Category
import com.zenlero.root.zenlero_android.mvp.presenters.CategoriesPresenter
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import ru.pelraro.sporttogether.activities.PresenterFragment

class CategoriesFragment(val articlesPresenter: AutoloadArticlesPresenter?) : PresenterFragment<CategoriesPresenter>() {

    private lateinit var binding: FrCategoriesBinding
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: CategoriesAdapter

    /**
     * No-argument constructor; with a null articlesPresenter no adapter is created and the list
     * stays empty.
     */
    constructor(): this(null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new presenter is made on every view creation, before categories are read from it.
        presenter = CategoriesPresenter()

        binding = FrCategoriesBinding.inflate(inflater, container, false)
        val categories: List<Category> = (presenter as CategoriesPresenter).getCategories()
        mRecyclerView = binding.categoriesRecyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // The adapter exists only when a presenter was supplied; otherwise mAdapter stays
        // uninitialized and toggleColor throws when it reads it.
        articlesPresenter?.let {
            mAdapter = CategoriesAdapter(articlesPresenter, activity)
            mRecyclerView.adapter = mAdapter
            mAdapter.swapCategories(categories.toMutableList())
        }

        return binding.root
    }

    fun toggleColor(idCategory: Int?) {
        mAdapter.toggleColor(idCategory)
    }

    companion object {
        val TAG = "#MY " + CategoriesFragment::class.java.simpleName
    }
}

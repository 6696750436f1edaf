/*
 * Shows a list of categories and turns a tap into a filter change. A tap flips
 * presenter.checkedCategory between that category's id and null, then restarts loading through
 * presenter.firstLoading. Highlighting is driven separately through toggleColor, which stores one
 * id to highlight and redraws every row. That stored id is used up by the first bind that matches
 * it, so the highlight appears only on that bind unless toggleColor is called again. Each view
 * holder keeps its own CategoryData, whose observable fields the layout reads.
 */
package com.zenlero.root.zenlero_android.adapters

import android.content.Context
import androidx.databinding.DataBindingUtil
import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenlero.root.zenlero_android.databinding.ItemCategoryBinding
import com.zenlero.root.zenlero_android.models.Category
import com.zenlero.root.zenlero_android.models.bindings.CategoryData
import com.zenlero.root.zenlero_android.mvp.presenters.article_lists.AutoloadArticlesPresenter
import com.zenlero.root.zenlero_android.utils.FontUtils

class CategoriesAdapter(presenter: AutoloadArticlesPresenter, context: Context) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    /**
     * Replaced as a whole by swapCategories and never edited in place, so a full redraw is needed
     * after each swap.
     */
    private var categories: List<Category> = ArrayList()
    val presenter: AutoloadArticlesPresenter = presenter
    val context: Context = context
    companion object {
        val TAG = "#MY " + CategoriesAdapter::class.java.simpleName
    }

    /**
     * -1 means no category is highlighted.
     */
    private var idToggledCategory = -1

    fun swapCategories(newCategories: List<Category>) {
        this.categories = newCategories
        this.notifyDataSetChanged()
    }

    /**
     * Null clears the highlight. Either branch redraws every row, so the stored id reaches the
     * visible rows on their next bind.
     */
    fun toggleColor(idCategory: Int?){
        if(idCategory == null){
            idToggledCategory = -1
            notifyDataSetChanged()
        }else{
            this.idToggledCategory = idCategory
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holderArticle: ViewHolder, position: Int) {
        // Only the row whose id equals the stored one is drawn checked.
        if(categories[position].id != idToggledCategory) {
            holderArticle?.onBind(categories[position], false)
        }else{
            holderArticle?.onBind(categories[position],true)
            // Resetting after the match means a later rebind of this row, such as after scrolling,
            // draws it unchecked.
            idToggledCategory = -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesAdapter.ViewHolder {
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return ViewHolder(binding.root)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The view is the root of the binding inflated in onCreateViewHolder, so bind finds that
         * layout's binding.
         */
        private val binding: ItemCategoryBinding = DataBindingUtil.bind<ItemCategoryBinding>(itemView)!!
        /**
         * Assigned to the binding once per bind. Setting its observable fields below updates the
         * row's text and checked state.
         */
        val categoryData: CategoryData = CategoryData()
        fun onBind(category: Category, checkedColor: Boolean = false) {
            val typeFace: Typeface = FontUtils.getAccentBoldFont(context)
            binding.itemCategoryName.typeface = typeFace
            binding.category = categoryData

            binding.itemCategoryName.setOnClickListener({
                Log.d(TAG, "clicked category " + category.id)
                // With checkedCategory 3, tapping category 3 clears the filter and tapping 5
                // selects 5.
                if(presenter.checkedCategory != null && presenter.checkedCategory == category.id){
                    presenter.checkedCategory = null
                }else{
                    presenter.checkedCategory = category.id
                }
                presenter.firstLoading()
            })

            // Names are shown in upper case.
            categoryData.name.set(category.name.uppercase())
            categoryData.checked.set(checkedColor)
        }
    }

}

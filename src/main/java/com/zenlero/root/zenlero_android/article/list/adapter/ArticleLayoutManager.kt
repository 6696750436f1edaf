/*
 * Sets up a grid that sizes each item by its type in articles: ArticleGroupItem entries take 1
 * span and all others take 2. The list is read at lookup time, so it must match the adapter's
 * items position for position.
 */
package com.zenlero.root.zenlero_android.article.list.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.article.item.ArticleGroupItem
import java.util.ArrayList

class ArticleLayoutManager(context: Context, spanCount: Int,
                           private val articles: ArrayList<*>) :
        GridLayoutManager(context, spanCount) {

    init {
        spanSizeLookup = ArticleSpanSizeLookup()
    }

    inner class ArticleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (articles[position] is ArticleGroupItem)
                1
            else
                2
        }
    }
}

/*
 * Lays out search results in a two-column grid: the first authors.size positions each span both
 * columns, and later positions index into articles, where only ArticleGroupItem entries take one
 * column so they sit side by side.
 */
package com.zenlero.root.zenlero_android.search

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import app.article.item.ArticleGroupItem

class SearchLayoutManager(context: Context,
                          private val articles: List<*>,
                          private val authors: List<*>
) : GridLayoutManager(context, 2) {
    companion object {
        private val TAG = "#MY ${SearchLayoutManager::class.simpleName}"
    }

    init {
        spanSizeLookup = GridSpanSizeLookup()
    }

    private inner class GridSpanSizeLookup : SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            if (position < authors.size) return 2
            return if (articles[toArticleIndex(position)] is ArticleGroupItem) 1 else 2
        }
    }

    /**
     * Authors come first in the list, so with 3 authors, position 5 maps to articles[2].
     */
    private fun toArticleIndex(position: Int): Int =
            position - authors.size
}

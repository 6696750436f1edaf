/*
 * Sets up a grid whose span lookup gives each item 3 spans before threeArticlesPosition and 2
 * spans from that position on, while a negative threeArticlesPosition keeps every item at 3. With
 * spanCount 6, that is two items per row, then three.
 */
package com.zenlero.root.zenlero_android.article.list.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class ArticleImgLayoutManager(context: Context, spanCount: Int,
                              private val threeArticlesPosition: Int) :
        GridLayoutManager(context, spanCount) {

    init {
        spanSizeLookup = ImageSpanSizeLookup()
    }

    inner class ImageSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            return if (threeArticlesPosition >= 0 && position >= threeArticlesPosition)
                2
            else
                3
        }
    }

    companion object {
        private val TAG = "#MY ${ArticleImgLayoutManager::class.java.simpleName}"
    }
}

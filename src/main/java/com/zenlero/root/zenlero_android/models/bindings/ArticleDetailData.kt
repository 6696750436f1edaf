/*
 * Observable fields for data binding of an article's detail screen, with a Float mark kept beside
 * the rating text.
 */
package com.zenlero.root.zenlero_android.models.bindings

import androidx.databinding.ObservableField

class ArticleDetailData {
    val name = ObservableField<String>()
    val description = ObservableField<String>()
    val date = ObservableField<String>()
    val rating = ObservableField<String>()
    val categoryName = ObservableField<String>()
    val mark = ObservableField<Float>()
}

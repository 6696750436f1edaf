/*
 * Observable fields for data binding of one article summary; a bound layout updates whenever a
 * value is set.
 */
package com.zenlero.root.zenlero_android.models.bindings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ArticleData {
    val name = ObservableField<String>()
    val date = ObservableField<String>()
    val rating = ObservableField<String>()
    val categoryName = ObservableField<String>()
    val withVideo = ObservableBoolean()
}

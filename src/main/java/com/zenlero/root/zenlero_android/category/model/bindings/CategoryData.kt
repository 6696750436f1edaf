/*
 * Holds a category's name and checked flag as observable values for data binding.
 */
package com.zenlero.root.zenlero_android.category.model.bindings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class CategoryData {

    val name = ObservableField<String>()
    val checked = ObservableBoolean()

}

/*
 * Observable name and checked state for binding one selectable category.
 */
package com.zenlero.root.zenlero_android.models.bindings

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class CategoryData {
    val name = ObservableField<String>()
    val checked = ObservableBoolean()
}

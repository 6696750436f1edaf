/*
 * Holds one observable flag, badRated, for data binding, plus a log tag.
 */
package com.zenlero.root.zenlero_android.models.bindings

import androidx.databinding.ObservableBoolean

class RateMeData {
    val badRated = ObservableBoolean()

    companion object {
        val TAG = "#MY " + RateMeData::class.java.simpleName
    }
}

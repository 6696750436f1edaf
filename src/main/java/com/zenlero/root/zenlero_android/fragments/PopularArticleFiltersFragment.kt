/*
 * Holds only a log tag built from the class's simple name.
 */
package com.zenlero.root.zenlero_android.fragments

class PopularArticleFiltersFragment {

    companion object {
        val TAG = "#MY " + PopularArticleFiltersFragment::class.java.simpleName
    }
}

/*
 * A FloatingActionButton behavior that overrides no callbacks; the (Context, AttributeSet)
 * constructor is the one CoordinatorLayout needs to create a behavior named in layout XML.
 */
package com.zenlero.root.zenlero_android.other.design

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.FloatingActionButton
import android.util.AttributeSet

class NestedScrollFabBehaviour() : CoordinatorLayout.Behavior<FloatingActionButton>() {

    companion object {
        val TAG = "#MY " + NestedScrollFabBehaviour::class.java.simpleName;
    }

    constructor(context: Context, attributeSet: AttributeSet) : this() {

    }

}

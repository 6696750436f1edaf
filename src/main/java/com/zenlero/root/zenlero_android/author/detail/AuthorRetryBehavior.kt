/*
 * Sizes a container so that it fills the CoordinatorLayout from its own top down to the parent's
 * bottom, and declares belowView as its dependency so the coordinator lays it out after that view.
 */
package com.zenlero.root.zenlero_android.author.detail

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout

class AuthorRetryBehavior(private val belowView: View) : CoordinatorLayout.Behavior<ViewGroup>() {

    companion object {
        private val TAG = "#MY ${AuthorRetryBehavior::class.java.simpleName}"
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean =
        dependsOnAnchor(parent, child, dependency)

    private fun dependsOnAnchor(parent: CoordinatorLayout, child: ViewGroup, dependency: View): Boolean {
        // Compares by reference, so only the exact belowView instance counts.
        return belowView == dependency
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewGroup, layoutDirection: Int): Boolean {
        return fillRemainingHeight(parent, child, layoutDirection)
    }

    /**
     * fill remaining height between the child's top and the bottom of the coordinator parent
     */
    private fun fillRemainingHeight(parent: CoordinatorLayout, child: ViewGroup, layoutDirection: Int): Boolean {
        val targetHeight = parent.height - child.y.toInt()
        // With a parent height of 1920 and a child y of 600, the height becomes 1320. When the
        // height already matches or would not be positive, the default layout runs instead.
        if (targetHeight > 0 && child.layoutParams.height != targetHeight) {
            child.layoutParams.height = targetHeight
            child.requestLayout()
            return true
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }
}

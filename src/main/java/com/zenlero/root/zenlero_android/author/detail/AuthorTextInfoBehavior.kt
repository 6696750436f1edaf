/*
 * Fades a TextView according to the vertical position of any RecyclerView in the same
 * CoordinatorLayout: transparent above collapsedY, opaque below expandedY, and linear in between.
 * layoutDependsOn registers every RecyclerView as a dependency and records the largest y the text
 * has had. onDependentViewChanged recomputes the alpha each time the list moves.
 */
package com.zenlero.root.zenlero_android.author.detail

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

class AuthorTextInfoBehavior(
    private val collapsedY: Float,
    private val expandedY: Float
) : CoordinatorLayout.Behavior<TextView>() {

    companion object {
        private val TAG = "#MY ${AuthorTextInfoBehavior::class.java.simpleName}"
    }

    private var childStartY = -1f

    private var lastDependencyY = -1f
    private var progress = -1f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: TextView, dependency: View): Boolean =
        trackDependencyY(parent, child, dependency)

    private fun trackDependencyY(parent: CoordinatorLayout, child: TextView, dependency: View): Boolean {
        val recyclerView = dependency is RecyclerView
        if (recyclerView) {
            childStartY = max(child.y, childStartY)
        }
        return recyclerView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: TextView, dependency: View): Boolean {
        return updateAlphaFromDependency(parent, child, dependency)
    }

    private fun updateAlphaFromDependency(
        parent: CoordinatorLayout,
        child: TextView,
        dependency: View
    ): Boolean {
        if (dependency !is RecyclerView) return false
        // Repeated calls at the same list y are skipped.
        if (dependency.y == lastDependencyY) return false
        lastDependencyY = dependency.y

        val newAlpha = when {
            lastDependencyY < collapsedY -> 0f
            lastDependencyY > expandedY -> 1f
            else -> {
                // With collapsedY 100 and expandedY 500, a list at y 300 gives alpha 0.5.
                val progress = (lastDependencyY - collapsedY) / (expandedY - collapsedY)
                this.progress = progress
                progress
            }
        }

        // Returns true only when the alpha changed, which tells the coordinator that the child was
        // altered.
        if (child.alpha == newAlpha) return false

        child.alpha = newAlpha
        child.invalidate()
        return true
    }

}

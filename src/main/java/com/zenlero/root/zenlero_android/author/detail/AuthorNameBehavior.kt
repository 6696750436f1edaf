/*
 * A CoordinatorLayout behavior that sets a TextView's horizontal position from its own vertical
 * position whenever its RecyclerView dependency changes. The first layoutDependsOn call with
 * positive widths records a centered target x and a fixed start x. onDependentViewChanged then
 * places the view at the start x above collapsedY, and at the centered x below expandedY or once
 * the recycler reaches recyclerExpandedY. Between those positions it interpolates linearly.
 */
package com.zenlero.root.zenlero_android.author.detail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import extensions.dpToPx

class AuthorNameBehavior(
	private val collapsedY: Float, private val expandedY: Float,
	private val recyclerExpandedY: Float
) : CoordinatorLayout.Behavior<TextView>() {

	/**
	 * -1 marks a value that has not been captured yet. targetX stays -1 until both the parent and
	 * child widths are positive, and after that it is never recaptured.
	 */
	private var targetX = -1F
	private var initialY = -1F
	private var lastY = -1F
	private var parentWidth = -1F
	private var childWidth = -1F
	private var initialX = -1F
	override fun layoutDependsOn(
		parent: CoordinatorLayout,
		child: TextView,
		dependency: View
	): Boolean {
		return captureInitialLayout(
				parent, child, dependency
		)
	}

	override fun onDependentViewChanged(
		parent: CoordinatorLayout,
		child: TextView,
		dependency: View
	): Boolean {
		return applyDependentOffset(
				parent, child, dependency
		)
	}

	fun captureInitialLayout(
		parent: CoordinatorLayout,
		child: TextView,
		dependency: View
	): Boolean {
		if (dependency is RecyclerView) {
			parentWidth = (child.parent as ViewGroup).width.toFloat()
			childWidth = child.width.toFloat()
			if (childWidth > 0 && parentWidth > 0 && targetX == -1F) {
				targetX = maxOf((parentWidth - childWidth) / 2, targetX)
				initialY = maxOf(child.y, initialY)
				initialX = child.context.dpToPx(52F)
			}
			return true
		}
		return false
	}

	fun applyDependentOffset(
		parent: CoordinatorLayout,
		child: TextView,
		dependency: View
	): Boolean {
		if (dependency !is RecyclerView) {
			return false
		}
		val translateX: Float
		// When y is unchanged, returning false tells the coordinator nothing moved and avoids an
		// extra invalidate.
		if (child.y == lastY) {
			return false
		}
		lastY = child.y
		if (child.y < collapsedY) {
			if (child.x == initialX) {
				return false
			}
			translateX = initialX
		}
		else if (child.y > expandedY ||
			dependency.y >= recyclerExpandedY
		) {
			if (child.x == targetX) {
				return false
			}
			translateX = targetX
		}
		else {
			// interpolate x between initialX and targetX while y moves from collapsedY to expandedY
			val f = (lastY - collapsedY) / (expandedY - collapsedY)
			// Example: with collapsedY=16, expandedY=130 and child.y=73, f is 0.5, so x lands
			// halfway between initialX and targetX.
			translateX = initialX + (f * (targetX - initialX))
		}
		child.x = translateX
		child.invalidate()
		return true
	}

	companion object {
		private val TAG = "#MY ${AuthorNameBehavior::class.java.simpleName}"
	}
}

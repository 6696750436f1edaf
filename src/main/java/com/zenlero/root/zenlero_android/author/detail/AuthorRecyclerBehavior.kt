/*
 * Slides a RecyclerView vertically inside a CoordinatorLayout so that it rests just below a header
 * view and rises over that header before its own content scrolls. layoutDependsOn turns the
 * header's bottom plus a spacing margin into the resting y, and it creates the Flinger. It must
 * run before any nested scroll, because the scroll callbacks use the lateinit recycler and flinger
 * that it sets. Upward drags lift the list toward y 0 in onNestedPreScroll. Downward scroll that
 * the list can't use lowers it back to the resting y in onNestedScroll, and a decaying Flinger
 * takes over when the list is flinging.
 */
package com.zenlero.root.zenlero_android.author.detail

import android.animation.ValueAnimator
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import utils.DensityUtils
import java.util.LinkedList
import kotlin.math.abs
import kotlin.math.max

class AuthorRecyclerBehavior (
    private val belowView: View
) : CoordinatorLayout.Behavior<RecyclerView>() {

    companion object {
        private val TAG = "#MY ${AuthorRecyclerBehavior::class.java.simpleName}"
    }

    private val spacing = DensityUtils.dpToPx(belowView.context, 20) // extra space

    private var headerBottom = -1
    private lateinit var recyclerView: RecyclerView
    private lateinit var flinger: Flinger

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RecyclerView,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only scrolls that the RecyclerView itself starts are handled.
        return child == target
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RecyclerView, dependency: View): Boolean {
        // The header is matched by view id. The method always returns false, so no dependency is
        // registered; it only reads the header's position each time it is called.
        if (belowView.id != dependency.id) return false

        // max keeps the resting y from shrinking: header y 100, height 200 and spacing 60 give
        // 360, and a later smaller result leaves it at 360.
        val headBottom = max(dependency.y.toInt() + dependency.height + spacing, headerBottom)
        val changed = headerBottom != headBottom
        headerBottom = headBottom

        if (!initialized || changed) {
            initialized = true
            recyclerView = child
            child.y = headerBottom.toFloat()
            flinger = Flinger(child)
        }

        return false
    }

    private var initialized = false
    private val recentScrolls = LinkedList<Int>()

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RecyclerView,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        currentY = child.y.toInt()
        appliedScroll = 0

        if (dy > 0) {
            flinger.cancel()
            // At most the distance left to y 0 is consumed: at y 50, a dy of 80 moves the list up
            // 50 and leaves 30 for the list to scroll its content.
            val used = if (currentY >= dy) dy else currentY
            appliedScroll = used
            translateRecycler(-appliedScroll)
            consumed[1] += appliedScroll
        }

        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    private var currentY = -1
    private var appliedScroll = 0
    private var scrollOffset = 0

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: RecyclerView,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        val offset = dyConsumed + dyUnconsumed
        scrollOffset = offset

        if (offset < 0) {
            // Keeps the five most recent downward offsets, newest first, so that a fling starts
            // from their average instead of a single sample.
            recentScrolls.addFirst(offset)
            if (recentScrolls.size > 5) {
                recentScrolls.pollLast()
            }
        }

        // Only scroll the list could not use, meaning its content is already at the top, moves the
        // list down.
        if (dyUnconsumed == 0) return

        currentY = child.y.toInt()
        appliedScroll = 0

        if (dyUnconsumed < 0) {
            if (currentY == headerBottom) return
            // A settling scroll is a fling, so the Flinger takes over with the averaged offset; an
            // animation that is already running is not restarted.
            if (child.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                flinger.fling(recentScrolls.average().toInt())
            }
            // The move is clamped to the resting y: with headerBottom 300, y 250 and dyUnconsumed
            // -80, the list moves down 50 rather than 80.
            val used = if (currentY - dyUnconsumed <= headerBottom) -dyUnconsumed else headerBottom - currentY
            appliedScroll = used
            translateRecycler(appliedScroll)
            // Recorded as negative consumption to match the sign of dyUnconsumed.
            consumed[1] += -appliedScroll
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }

    private fun translateRecycler(offset: Int) {
        recyclerView.y += offset
        recyclerView.invalidate()
    }

    /**
     * Moves the recycler down towards the header bottom with a decaying velocity.
     */
    private inner class Flinger(private val recyclerView: RecyclerView) {

        private var animator: ValueAnimator? = null
        private var velocity = 0f
        private val friction = 0.93f

        fun cancel() {
            velocity = 0f
            animator?.cancel()
            animator = null
        }

        fun fling(value: Int) {
            if (velocity > 0) throw IllegalArgumentException("allowed only negative values")
            if (animator?.isStarted == true) return
            velocity = value * friction

            // The animator's 0 to 100 values are not read; it only supplies frame callbacks for up
            // to 3 seconds.
            animator = ValueAnimator.ofInt(0, 100)
            animator?.also {
                it.addUpdateListener {
                    // Each frame moves by the remaining velocity, clamped to the resting y, and
                    // then the velocity shrinks by 7%. An average of -40 gives moves of 37, 34 and
                    // 32 pixels, and so on, until the velocity drops under 1 pixel or the resting
                    // y is reached.
                    val usedVelocity = if (recyclerView.y - velocity <= headerBottom) -velocity else headerBottom - recyclerView.y
                    if (usedVelocity == 0f) {
                        it.cancel()
                    }
                    translateRecycler(usedVelocity.toInt())
                    velocity *= friction
                    if (abs(velocity) <= 1f) {
                        it.cancel()
                    }
                }
                it.duration = 3000
                it.start()
            }
        }
    }
}

package com.zenlero.root.zenlero_android.other.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Adds an extra step after both scroll callbacks of the stock AppBarLayout behavior.
 */
public class FixAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public FixAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void resetNestedScroll(int dyUnconsumed, AppBarLayout child, View target, int type) {
        // Only non-touch (fling) scrolls are stopped
        if (type == 1) {
            // The offset is compared with 0 and with -getTotalScrollRange(), so it is expected to
            // lie in [-range, 0]. For example, with a range of 200 the lower end is -200.
            int topBottomOffsetForScrollingSibling = getTopAndBottomOffset();

            // When dyUnconsumed is zero, neither branch runs.
            if (dyUnconsumed < 0) {
                // If the scrolling view is scrolling down but not consuming, it's probably be at
                // the top of it's content
                if (topBottomOffsetForScrollingSibling == 0) {
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            } else if (dyUnconsumed > 0) {
                // Otherwise if the scrolling view is scrolling up, it probably be at the bottom
                // of it's content
                if (topBottomOffsetForScrollingSibling == -child.getTotalScrollRange()) {
                    ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
                }
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);

        // This runs after the super call, so the offset read inside reflects whatever super left.
        resetNestedScroll(dyUnconsumed, child, target, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);

        // The pre-scroll dy is passed in the dyUnconsumed slot, so the same edge checks apply on
        // this pass.
        resetNestedScroll(dy, child, target, type);
    }

    /**
     * No-arg constructor, separate from the constructor that takes a Context and AttributeSet.
     */
    public FixAppBarLayoutBehavior() {}
}

package com.zenlero.root.zenlero_android.other.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.l0_2;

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
            int topBottomOffsetForScrollingSibling = E();

            // When dyUnconsumed is zero, neither branch runs.
            if (dyUnconsumed < 0) {
                // If the scrolling view is scrolling down but not consuming, it's probably be at
                // the top of it's content
                if (topBottomOffsetForScrollingSibling == 0) {
                    l0_2.Q0(target, 1);
                }
            } else if (dyUnconsumed > 0) {
                // Otherwise if the scrolling view is scrolling up, it probably be at the bottom
                // of it's content
                if (topBottomOffsetForScrollingSibling == -child.getTotalScrollRange()) {
                    l0_2.Q0(target, 1);
                }
            }
        }
    }

    @Override
    public void s(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.s(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // This runs after the super call, so the offset read inside reflects whatever super left.
        resetNestedScroll(dyUnconsumed, child, target, type);
    }

    @Override
    public void q(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.q(coordinatorLayout, child, target, dx, dy, consumed, type);

        // The pre-scroll dy is passed in the dyUnconsumed slot, so the same edge checks apply on
        // this pass.
        resetNestedScroll(dy, child, target, type);
    }

    /**
     * No-arg constructor, separate from the constructor that takes a Context and AttributeSet.
     */
    public FixAppBarLayoutBehavior() {}
}

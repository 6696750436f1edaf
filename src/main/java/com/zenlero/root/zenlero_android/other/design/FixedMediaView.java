/*
 * Extends the Google Mobile Ads MediaView so that ImageView children present when it is attached
 * to a window get adjustViewBounds enabled, letting them resize to keep their drawable's aspect
 * ratio.
 */
package com.zenlero.root.zenlero_android.other.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

final public class FixedMediaView extends MediaView {
    @Override
    protected void onAttachedToWindow() {
        // The base attach logic runs first, before the children are adjusted.
        super.onAttachedToWindow();
        // The count is read once, and only direct children are visited.
        for (int i = 0, c = getChildCount(); i < c; ++i) {
            final View childAt = getChildAt(i);
            if (childAt instanceof ImageView) {
                ((android.widget.ImageView) childAt).setAdjustViewBounds(true);
            }
        }
    }

    public FixedMediaView(Context c, AttributeSet attrs) {
        super(c, attrs);
        // This replaces any hierarchy-change listener set earlier on this ViewGroup.
        setOnHierarchyChangeListener(new ChildHierarchyListener());
    }

    /**
     * The private constructor blocks instances, so this acts only as a holder for a static log
     * tag.
     */
    final static public class FixedMediaCompanion {
        private FixedMediaCompanion() {}

        private static final String TAG = "#MY"+FixedMediaView.class.getSimpleName();
    }




}

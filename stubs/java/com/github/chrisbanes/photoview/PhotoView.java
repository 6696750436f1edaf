// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served: JitPack only).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms: pinch scales around the fingers between 1x and 3x, a double tap
 * toggles between 1x and 2x. At 1x the image is fitted to the view.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // No drag or fling is handled, so a zoomed image cannot be panned, unlike PhotoView.
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                zoomTo(target, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles 1x and 2x; PhotoView cycles minimum, medium and maximum scale (1x,
                // 1.75x, 3x by default).
                zoomTo(scale > 1f ? 1f : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Out-of-range values are clamped here, where PhotoView throws IllegalArgumentException.
        zoomTo(Math.max(1f, Math.min(MAX_SCALE, scale)), getWidth() / 2f, getHeight() / 2f);
    }

    private void zoomTo(float target, float focusX, float focusY) {
        if (target == 1f) {
            zoom.reset();
        } else {
            zoom.postScale(target / scale, target / scale, focusX, focusY);
        }
        scale = target;
        if (scale == 1f) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            Matrix fitted = new Matrix();
            if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
                android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
                android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
                fitted.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
            }
            fitted.postConcat(zoom);
            setImageMatrix(fitted);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= tapDetector.onTouchEvent(event);
        // Always blocks the parent while zoomed; PhotoView lets it intercept once the image edge
        // is reached.
        if (scale > 1f && getParent() != null) {
            // While zoomed the pager must not take the gesture as a page swipe.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return handled || super.onTouchEvent(event);
    }
}

// Stand-in for SimpleRatingBar (com.github.williamyyu:simpleratingbar, not served: JitPack only).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of star images; touching a star sets the rating (when touchable) and tells the listener.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating);
    }

    private int numStars = 5;
    private float rating;
    private boolean touchable = true;
    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private OnRatingChangeListener listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Unlike the library, this stub ignores the attributes: it always builds five stars with no
     * drawables, while the library reads its XML attributes such as star count and rating.
     */
    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < numStars; i++) {
            addView(new ImageView(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(rating, numStars));
        // Unlike the library, which can draw partly filled stars, this stub draws whole stars by
        // rounding the rating.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < Math.round(this.rating) ? filledDrawable : emptyDrawable);
        }
    }

    public float getRating() {
        return rating;
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        setRating(rating);
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        setRating(rating);
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float stars = (float) Math.ceil(event.getX() * numStars / getWidth());
            setRating(stars);
            if (listener != null) {
                listener.onRatingChange(this, rating);
            }
        }
        return true;
    }
}

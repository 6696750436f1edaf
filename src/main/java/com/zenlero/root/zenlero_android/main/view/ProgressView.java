package com.zenlero.root.zenlero_android.main.view;

import android.content.Context;

public interface ProgressView {

    Context getCtx();

    void showProgress();

    void hideProgress();

    void showToast(String msg, int duration);

    /**
     * Shows a short toast from a screen that is no ProgressView itself.
     */
    static void showMessage(Context context, String msg) {
        android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
    }

    /**
     * Static helper that supplies the default duration for showToast.
     */
    abstract class DefaultImpls {
        // Calls showToast, using duration 0 when bit 2 of the mask marks it as omitted
        public static void showToast$default(ProgressView view, String msg, int duration, int mask, Object marker) {
            // A non-null marker always throws, so callers must pass null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showToast");
            }
            // For example, mask 2 shows the toast with duration 0 whatever was passed, while mask
            // 0 keeps the given duration.
            view.showToast(msg, (mask & 2) != 0 ? 0 : duration);
        }
    }
}

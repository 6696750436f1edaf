/*
 * Handles taps on the advert detail screen's main button. It records an AdvertMainButtonClick
 * event with Answers and then views the advert's link through an ACTION_VIEW intent. It reads and
 * writes the same isInstallClicked flag as the floating button's listener, so a tap on either
 * blocks both for a second.
 */
package com.zenlero.root.zenlero_android.article.detail.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

final class AdvertMainButtonListener implements android.view.View.OnClickListener {
    private final com.zenlero.root.zenlero_android.article.model.Advert advert;
    private final com.zenlero.root.zenlero_android.article.detail.view.AdvertDetailActivity activity;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        Answers.getInstance().logCustom(new CustomEvent("AdvertMainButtonClick"));
        // Ignore repeated taps for a second so the link is opened only once.
        if (!activity.isInstallClicked) {
            activity.isInstallClicked = true;
            new Handler().postDelayed(new Runnable() {
                @java.lang.Override()
                public final void run() {
                    activity.isInstallClicked = false;
                }
            }, 1000L);
            // Uri.parse does not validate the link, and when no installed app handles the view
            // intent, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(advert.getLink()));
            activity.startActivity(intent);
        }
    }
    
    AdvertMainButtonListener(@org.jetbrains.annotations.NotNull()
    com.zenlero.root.zenlero_android.article.model.Advert advert, @org.jetbrains.annotations.NotNull()
    com.zenlero.root.zenlero_android.article.detail.view.AdvertDetailActivity activity) {
        super();
        this.advert = advert;
        this.activity = activity;
    }
}

/*
 * Click handler for the advert's floating button: it logs an Answers custom event, then opens the
 * advert's link with an ACTION_VIEW intent started from the detail activity. The activity's
 * isInstallClicked flag, which the main button's listener also uses, guards the opening.
 */
package com.zenlero.root.zenlero_android.article.detail.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

final class AdvertFabListener implements android.view.View.OnClickListener {
    private final com.zenlero.root.zenlero_android.article.model.Advert advert;
    private final com.zenlero.root.zenlero_android.article.detail.view.AdvertDetailActivity activity;
    
    @java.lang.Override()
    public final void onClick(android.view.View it) {
        // The event is logged before the guard, so the count includes taps that open nothing.
        Answers.getInstance().logCustom(new CustomEvent("AdvertFabClick"));
        // Ignore repeated taps for a second so the link is opened only once.
        if (!activity.isInstallClicked) {
            activity.isInstallClicked = true;
            // The Handler binds to the looper of the thread running onClick, so the flag is
            // cleared on that thread after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @java.lang.Override()
                public final void run() {
                    activity.isInstallClicked = false;
                }
            }, 1000L);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(advert.getLink()));
            activity.startActivity(intent);
        }
    }
    
    AdvertFabListener(@org.jetbrains.annotations.NotNull()
    com.zenlero.root.zenlero_android.article.model.Advert advert, @org.jetbrains.annotations.NotNull()
    com.zenlero.root.zenlero_android.article.detail.view.AdvertDetailActivity activity) {
        super();
        this.advert = advert;
        this.activity = activity;
    }
}

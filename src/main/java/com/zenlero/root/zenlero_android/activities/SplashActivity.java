/*
 * Startup screen that runs several initialisation calls in onCreate, binds the ac_splash layout,
 * hides the action bar and then asks its presenter to start the first load. The presenter reports
 * back through firstLoadingSuccessful or firstLoadingError. Either way, the drawer screen opens
 * two seconds later through a Handler, and onDestroy clears that Handler's pending work. When the
 * activity is launched with the periodic-notification startup code, an analytics event is logged
 * first.
 */
package com.zenlero.root.zenlero_android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.databinding.f_2;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import c.c.b.e_2;
import c.c.b.g_2;

import com.b.a.a.l;
import com.zenlero.root.zenlero_android.R;
import com.zenlero.root.zenlero_android.b.i;
import com.zenlero.root.zenlero_android.d.c_2;
import com.zenlero.root.zenlero_android.main.view.PresenterActivity;

public final class SplashActivity extends PresenterActivity<com.zenlero.root.zenlero_android.e.a.b_2>
        implements com.zenlero.root.zenlero_android.main.view.a_2 {
    public static final Companion Companion = new Companion(null);
    public static final String KEY_STARTUP_CODE = "KEY_STARTUP_CODE";
    private static final String TAG = "#MY " + SplashActivity.class.getSimpleName();
    private i binding;
    private Handler delayHandler;

    public SplashActivity() {
        // The activity hands itself to the presenter as its view, which is how the load results
        // reach firstLoadingSuccessful and firstLoadingError below.
        setPresenter(new com.zenlero.root.zenlero_android.e.a.b_2((com.zenlero.root.zenlero_android.main.view.a_2) this));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }

        public final void a(Context context) {
            g_2.b(context, "context");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.setFlags(268468224);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.d(TAG, "splash on create");
        logStartupCode();
        c_2.a.a();
        com.zenlero.root.zenlero_android.h.i helper = com.zenlero.root.zenlero_android.h.i.a;
        Context context = this;
        helper.g(context);
        com.zenlero.root.zenlero_android.h.i.a.d(context);
        com.zenlero.root.zenlero_android.h.l.a.a();
        ViewDataBinding viewBinding = f_2.a((Activity) this, R.layout.ac_splash);
        g_2.a(viewBinding, "DataBindingUtil.setConte…this, R.layout.ac_splash)");
        this.binding = (i) viewBinding;
        android.support.v7.app.a_2 supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.a(false);
        }
        // The first load starts only after the layout is bound and the action bar is configured.
        getPresenter().b();
    }

    private final void logStartupCode() {
        Bundle extras;
        Intent intent = getIntent();
        // Bundle.getByte yields 0 when the key is absent, so startupCode is null only when there
        // is no intent or no extras at all, not when the code itself is missing.
        Byte startupCode = (intent == null || (extras = intent.getExtras()) == null) ? null : Byte.valueOf(extras.getByte("KEY_STARTUP_CODE"));
        if (startupCode == null) {
            return;
        }
        // Only a code equal to FROM_PERIODIC_NOTIFICATION's value logs NotificationPeriodicOpened;
        // any other code is ignored.
        if (startupCode.byteValue() == com.zenlero.root.zenlero_android.app.a_2.FROM_PERIODIC_NOTIFICATION.a()) {
            com.b.a.a.a_2.c().a(new l("NotificationPeriodicOpened"));
        }
    }

    @Override
    protected void onDestroy() {
        if (delayHandler != null) {
            // Dropping pending callbacks keeps the delayed DrawerActivity start from firing after
            // this activity has been destroyed.
            delayHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void firstLoadingSuccessful() {
        startWithDelay();
    }

    @Override
    public void firstLoadingError() {
        Log.e(TAG, "was network error");
        // A load failure still leads to the drawer screen after the same delay; only the error log
        // differs.
        startWithDelay();
    }

    private final void startWithDelay() {
        // The drawer screen opens 2000 ms after the load result arrives, so the splash stays
        // visible for at least that long after loading.
        delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                DrawerActivity.Companion.a(SplashActivity.this);
            }
        }, 2000L);
    }
}

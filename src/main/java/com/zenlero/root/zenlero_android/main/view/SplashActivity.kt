/*
 * Shows the splash screen while SplashPresenter loads startup data. It records an analytics event
 * when opened from a periodic notification, and it schedules a rate reminder and general startup
 * initialization. Whether loading succeeds or fails, the presenter's callback schedules
 * MainActivity one second later on a handler. onDestroy clears that handler, so a launch still
 * pending then never happens.
 */
package com.zenlero.root.zenlero_android.main.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import com.zenlero.root.zenlero_android.R
import app.rx.RateMeHelper
import helpers.StartupInitializer
import app.settings2.NotifyMode
import splash.SplashPresenter

class SplashActivity : PresenterActivity(), MainScreenView {

    private val launchHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the presenter exists before the base class's onCreate
        // runs.
        presenter = SplashPresenter(this)
        super.onCreate(savedInstanceState)
        handleStartupIntent()

        RateMeHelper.scheduleSecondReminder(this)
        StartupInitializer.init()

        setContentView(R.layout.ac_splash)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        }

        (presenter as SplashPresenter).loadData()

        // The fullscreen flag and light status bar are applied only on API 23 and above, where
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }


    private fun handleStartupIntent() {
        val intent = intent
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // getByte returns 0 when the key is absent, so a missing code is treated as 0 in
                // the comparison below.
                val inputStartupMode = extras.getByte("KEY_STARTUP_CODE")
                if (inputStartupMode == NotifyMode.FROM_PERIODIC_NOTIFICATION.code) {
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("NotificationPeriodicOpened"))
                }
            }
        }
    }

    override fun showContent() {
        scheduleMainLaunch()
    }

    /**
     * A failed load does not block startup; MainActivity is launched the same way as on success.
     */
    override fun showError() {
        scheduleMainLaunch()
    }


    private fun scheduleMainLaunch() {
        val ctx = this
        // Posted on the main thread's looper; leaving the splash within this second cancels it.
        launchHandler.postDelayed({
            MainActivity.start(ctx)
        }, 1000)
    }

    override fun onDestroy() {
        // The null token removes every callback and message posted to this handler, not just the
        // launch.
        launchHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object Launcher {
        private val TAG = "#MY " + SplashActivity::class.java.simpleName

        /**
         * Clears the task like MainActivity.start but leaves App.foreground unchanged.
         */
        fun start(context: Context) {
            val starter = Intent(context, SplashActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(starter)
        }
    }
}

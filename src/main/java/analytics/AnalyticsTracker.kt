/*
 * Sends an AnalyticsEvent to Firebase Analytics, passing its name and Bundle, through one lazily
 * created shared tracker instance.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenlero.root.zenlero_android.app.App

class AnalyticsTracker private constructor() {

    fun logEvent(event: AnalyticsEvent) {
        FirebaseAnalytics
                .getInstance(App.context)
                .logEvent(event.name, event.bundle)
    }

    companion object {
        private val INSTANCE by lazy { AnalyticsTracker() }

        val instance
            get() = INSTANCE
    }
}

/*
 * Builds a named analytics event whose typed parameters accumulate in one Bundle; each put method
 * returns the same instance, so calls can be chained.
 */
package analytics

import android.os.Bundle

class AnalyticsEvent(val name: String) {
    val bundle = Bundle()

    fun putFloat(key: String, value: Float): AnalyticsEvent {
        bundle.putFloat(key, value)
        return this
    }

    fun putInt(key: String, value: Int): AnalyticsEvent {
        bundle.putInt(key, value)
        return this
    }

    fun putString(key: String, value: String?): AnalyticsEvent {
        bundle.putString(key, value)
        return this
    }

    /**
     * Shows only the parameter keys, never their values.
     */
    override fun toString() = "$name (${bundle.keySet()})"

    companion object {

        private val TAG = "#MY " + AnalyticsEvent::class.java.simpleName
    }
}

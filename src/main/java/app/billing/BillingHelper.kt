@file:JvmName("BillingHelpers")

package app.billing

import android.content.Context
import org.solovyev.android.checkout.Billing

/**
 * The app's Google Play billing object, handed to `Checkout.forActivity(activity, billing)`.
 * The checkout library's Billing is final, so the helper is Billing itself.
 */
typealias BillingHelper = Billing

/**
 * Play licence key of the app. The real key is not part of the sources: purchases are verified
 * against this placeholder, so none passes until the key is set.
 */
private const val PUBLIC_KEY = "BILLING_PUBLIC_KEY_PLACEHOLDER"

fun create(context: Context): BillingHelper {
    return Billing(context.applicationContext, object : Billing.DefaultConfiguration() {
        override fun getPublicKey(): String = PUBLIC_KEY
    })
}

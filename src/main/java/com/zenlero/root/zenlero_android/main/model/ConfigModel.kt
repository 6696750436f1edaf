/*
 * Maps remote configuration keys, named through Gson's @SerializedName, to app settings: a trial
 * subscription id, an article URL, a minimum purchase version, feature flags and percentages.
 */
package com.zenlero.root.zenlero_android.main.model

import com.google.gson.annotations.SerializedName

/**
 * Except for minPurchaseVersion, every field is nullable with a default of false or 0.
 */
data class ConfigModel (
        @SerializedName("android_trial_subscription_id") val trialSubscriptionId: String?,
        @SerializedName("web_article_url") val webArticleUrl: String?,
        @SerializedName("android_purchase_version") val minPurchaseVersion: Int,
        @SerializedName("android_promo_enabled") val isPromoEnabled: Boolean?=false,
        @SerializedName("android_interest_percent") val loggingPercent: Int?=0,
        @SerializedName("android_ads_percent") val adsAvailabilityPercent: Int?=0,
        @SerializedName("android_disable_purchases") val disablePurchases: Boolean?=false,
        @SerializedName("android_yomoney") val yomoneyEnabled: Boolean? = false
)

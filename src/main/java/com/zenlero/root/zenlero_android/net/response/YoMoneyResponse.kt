/*
 * Wraps a numeric code, an optional message and a nullable list of YoMoneyPayment records.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.account.model.YoMoneyPayment

import java.util.ArrayList

data class YoMoneyResponse(val code: Int, val message: String?, val data: ArrayList<YoMoneyPayment>?)

/*
 * Maps three payment states to their lowercase string forms.
 */
package com.zenlero.root.zenlero_android.account.model

enum class YoMoneyStatuses(val status: String) {
    SUCCEED("succeeded"),
    PENDING("pending"),
    CANCELED("canceled")
}

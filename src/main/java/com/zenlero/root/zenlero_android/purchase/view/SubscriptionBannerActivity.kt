/*
 * Shows the subscription banner layout only: it sets the content view after the base activity's
 * onCreate and adds no listeners or state.
 */
package com.zenlero.root.zenlero_android.purchase.view

import android.os.Bundle
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.BaseActivity

class SubscriptionBannerActivity : BaseActivity() {

    companion object {
        val TAG = "#MY " + SubscriptionBannerActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.view_subscription_banner)
    }
}

/*
 * Drives the subscription screen: it starts the Checkout billing library, loads the user's "subs"
 * purchases and switches the layout between purchase offers, an update prompt, the linked-account
 * view and a "subscribed on another device" view. SubscriptionPresenter supplies the user, the
 * subscription status and the plans, and it calls back through the SubscriptionView overrides.
 * Purchases launched from the labels go from the presenter to startPurchaseFlow, then to
 * launchPurchase and the Checkout purchase flow; results arrive in PurchaseListener, which hands
 * the token to the presenter for verification. Every state change goes through
 * updateSubscriptionState. The billing object is created at construction, started in onCreate and
 * stopped in onDestroy.
 */
package com.zenlero.root.zenlero_android.purchase.view

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import com.andexert.library.RippleView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.account.view.AccountActivity
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.main.view.ProgressView
import ui.SubscriptionView
import payment.SubscriptionPresenter
import app.payment2.SubscriptionManager
import extensions.resolveColorAttr
import app.rx.DateUtils
import app.rx.requireActivityView
import org.solovyev.android.checkout.ActivityCheckout
import org.solovyev.android.checkout.BillingRequests
import org.solovyev.android.checkout.Checkout
import org.solovyev.android.checkout.EmptyRequestListener
import org.solovyev.android.checkout.Inventory
import org.solovyev.android.checkout.Purchase

class SubscriptionActivity : PaidCategoriesActivity(), SubscriptionView {

    /**
     * Set only while the linked-account view is shown for a user with a blank email, so that
     * onStart re-checks the state when the user returns from registration; renderState and the
     * non-blank branch clear it.
     */
    private var accountCreationNeeded = false
    private val rippleSupport by requireActivityView<RippleView>(R.id.rippleSupport)
    private val purchLabelTrial by requireActivityView<PurchaseLabel>(R.id.purchLabelTrial)
    private val purchLabelMonth by requireActivityView<PurchaseLabel>(R.id.purchLabelMonth)
    private val purchLabelSixMonth by requireActivityView<PurchaseLabel>(R.id.purchLabelSixMonth)
    private val purchLabelYear by requireActivityView<PurchaseLabel>(R.id.purchLabelYear)
    private val purchaseLabelActivated by requireActivityView<PurchaseLabel>(R.id.purchaseLabelActivated)
    private val groupTerms by requireActivityView<Group>(R.id.groupTerms)
    private val groupActiveSubscription by requireActivityView<Group>(R.id.groupActiveSubscription)
    private val groupNotActiveSubscription by requireActivityView<Group>(R.id.groupNotActiveSubscription)
    private val btnActiveSubscriptionAction by requireActivityView<TextView>(R.id.btnActiveSubscriptionAction)
    private val rippleAccountActiveSubscription by requireActivityView<RippleView>(R.id.rippleAccountActiveSubscription)
    private val tvActiveSubscriptionText by requireActivityView<TextView>(R.id.tvActiveSubscriptionText)
    private val tvActiveSubscriptionTitle by requireActivityView<TextView>(R.id.tvActiveSubscriptionTitle)
    /**
     * Assigned in init rather than inline because it needs the presenter's trialConfig, which
     * exists only after presenter is set.
     */
    private val billing: ActivityCheckout

    init {
        // Runs at construction, before onCreate, so the presenter and billing exist before
        // initBilling uses them.
        presenter = SubscriptionPresenter(this)
        billing = Checkout.forActivity(this, getPresenter().trialConfig)
    }

    /**
     * The inherited presenter field is typed more loosely; this cast is how each call here reaches
     * the subscription-specific API.
     */
    private fun getPresenter() = presenter as SubscriptionPresenter

    companion object {
        /**
         * Log tag for every Log call in this class.
         */
        val TAG = "#MY " + SubscriptionActivity::class.java.simpleName

        /**
         * Click handler for the trial label: despite its name, it starts the trial purchase
         * through the presenter.
         */
        private fun onRestoreClick(activity: SubscriptionActivity, view: View) {

            activity.getPresenter().startTrialPurchase()
        }

        private fun purchaseMonth(activity: SubscriptionActivity, view: View) {

            // Each period handler passes that period's product id; the presenter is expected to
            // come back through startPurchaseFlow.
            activity.getPresenter().startPurchase(SubscriptionManager.Companion.SubscriptionPeriod.MONTH.productId)
        }

        private fun purchaseSixMonth(activity: SubscriptionActivity, view: View) {

            activity.getPresenter().startPurchase(SubscriptionManager.Companion.SubscriptionPeriod.SIX_MONTH.productId)
        }

        private fun purchaseYear(activity: SubscriptionActivity, view: View) {

            activity.getPresenter().startPurchase(SubscriptionManager.Companion.SubscriptionPeriod.YEAR.productId)
        }

        private fun openMarketPage(activity: SubscriptionActivity, rippleView: RippleView) {
            // Opens this app's store page so the user can update when the minimum purchase version
            // is not met.
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.zenlero.root.zenlero_android")))
        }

        private fun onOpenAccountClick(activity: SubscriptionActivity, rippleView: RippleView) {

            activity.openAccount(false)
        }

        private fun onCreateAccountClick(activity: SubscriptionActivity, rippleView: RippleView) {

            activity.openAccount(true)
        }

        private fun onLoginClick(activity: SubscriptionActivity, rippleView: RippleView) {

            activity.openAccount(false)
        }

        private fun contactSupport(activity: SubscriptionActivity, view: View) {

            // Opens support sharing through the presenter with a fixed subject prefix.
            activity.getPresenter().share(activity, "[Андроид][Подписки]")
        }

        private fun openRegistration(activity: SubscriptionActivity) {

            RegisterActivity.start(activity)
        }
    }

    /**
     * Shows the purchase offers when the presenter accepts this app version; otherwise it shows
     * the update prompt, whose action button opens the store.
     */
    private fun renderState() {

        // Offers are shown only when there is no subscription, so no account needs creating.
        accountCreationNeeded = false
        if (getPresenter().isMinPurchaseVersionMet()) {
            groupTerms.visibility = View.VISIBLE
            groupActiveSubscription.visibility = View.GONE
            purchaseLabelActivated.visibility = View.GONE
            groupNotActiveSubscription.visibility = View.VISIBLE
            // purchase state
            purchLabelTrial.setOnClickListener { v -> onRestoreClick(this, v) }
            purchLabelTrial.setTitle(getPresenter().trialTitle)
            purchLabelMonth.setOnClickListener { v -> purchaseMonth(this, v) }
            purchLabelSixMonth.setOnClickListener { v -> purchaseSixMonth(this, v) }
            purchLabelYear.setOnClickListener { v -> purchaseYear(this, v) }
        } else {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscriptionBadVersion"))
            groupTerms.visibility = View.GONE
            groupActiveSubscription.visibility = View.VISIBLE
            purchaseLabelActivated.visibility = View.GONE
            groupNotActiveSubscription.visibility = View.GONE
            btnActiveSubscriptionAction.visibility = View.VISIBLE
            tvActiveSubscriptionTitle.text = "Версия приложения устарела"
            tvActiveSubscriptionText.text = "Для управления подписками Вам необходимо обновить версию приложения!"
            btnActiveSubscriptionAction.text = "Обновить приложение"
            // The same ripple view is reused by the other states with different listeners, so each
            // state sets its own listener again.
            rippleAccountActiveSubscription.setOnRippleCompleteListener { v -> openMarketPage(this, v) }
        }
    }

    /**
     * Shows the subscription linked to an account; a blank email switches to the create-account
     * prompt, and the activated label gets the days left.
     */
    private fun showAccountState(user: User) {

        // Default target; the blank-email branch replaces it with the registration handler.
        rippleAccountActiveSubscription.setOnRippleCompleteListener { v -> onOpenAccountClick(this, v) }
        purchaseLabelActivated.visibility = View.VISIBLE
        groupNotActiveSubscription.visibility = View.GONE
        groupActiveSubscription.visibility = View.VISIBLE
        groupTerms.visibility = View.VISIBLE
        tvActiveSubscriptionTitle.text = getString(R.string.account)
        if (user.email.isBlank()) {
            accountCreationNeeded = true
            rippleAccountActiveSubscription.setOnRippleCompleteListener { v -> onCreateAccountClick(this, v) }
            val s = SpannableString(getString(R.string.need_to_create_account))
            // Colours characters 0 to 20 of the prompt with the theme's colorPrimary; setSpan
            // needs the string to have at least 21 characters.
            s.setSpan(ForegroundColorSpan(resolveColorAttr(R.attr.colorPrimary)), 0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvActiveSubscriptionText.setText(s, TextView.BufferType.SPANNABLE)
            btnActiveSubscriptionAction.text = getString(R.string.create_account)
        } else {
            accountCreationNeeded = false
            tvActiveSubscriptionText.text = getString(R.string.subscription_attached_to_account)
            btnActiveSubscriptionAction.text = "Аккаунт " + user.email
        }
        val serverTime = user.serverTime
        val subscriptionEndTime = user.subscriptionEndTime
        // Days from the server's time to the end of the subscription, narrowed to Int for the
        // label.
        val days = DateUtils.daysBetween(serverTime, subscriptionEndTime).toInt()
        purchaseLabelActivated.setActivatedInfo(days)
    }

    /**
     * Shown when a purchase exists but this device has no user, or the server reports no active
     * subscription; the action sends the user to log in.
     */
    private fun showOtherDeviceState() {

        rippleAccountActiveSubscription.setOnRippleCompleteListener { v -> onLoginClick(this, v) }
        Log.d(TAG, "init on other device")
        groupNotActiveSubscription.visibility = View.GONE
        groupActiveSubscription.visibility = View.VISIBLE
        purchaseLabelActivated.visibility = View.GONE
        groupTerms.visibility = View.GONE
        tvActiveSubscriptionTitle.text = "Подписка уже активирована"
        tvActiveSubscriptionText.text = getString(R.string.subscription_already_exists)
        btnActiveSubscriptionAction.text =  "Войти в аккаунт"
    }

    private fun showPendingPurchase() {

        // Runs after a delay from onCreate and lists the presenter's plans through the parent's
        // showCategories.
        showCategories(getPresenter().plans)
    }

    private fun openAccount(needRegistration: Boolean) {

        AnalyticsTracker.instance.logEvent(AnalyticsEvent("ScreenOpenAccountFromSubscription"))

        if (needRegistration) {
            // Registration opens 200 ms later through the main-thread Handler; the account screen
            // opens at once with CLEAR_TOP, so an AccountActivity already in the task is brought
            // forward and the activities above it are closed.
            Handler().postDelayed({ openRegistration(this) }, 200)
        } else {
            val intent = Intent(this, AccountActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * Needs initBilling to have created the purchase flow first; whenReady waits until the billing
     * connection is usable.
     */
    private fun launchPurchase(sku: String) {

        billing.whenReady(object : Checkout.Listener {
            // Per-product readiness is not used; only the overload below starts the purchase.
            override fun onReady(requests: BillingRequests, product: String, supported: Boolean) {
            }

            override fun onReady(requests: BillingRequests) {
                // Buys the sku as a subscription with no payload; the result goes to
                // PurchaseListener through billing.purchaseFlow.
                requests.purchase("subs", sku, null, billing.purchaseFlow)
            }
        })
    }

    /**
     * Called from onDestroy to stop the Checkout started in initBilling.
     */
    private fun releaseBilling() {

        billing.stop()
    }


    /**
     * Handles the inventory loaded in initBilling when the presenter reports no active
     * subscription.
     */
    private inner class InventoryListener : Inventory.Callback {

        override fun onLoaded(inventory: Inventory.Products) {
            Log.d(TAG, "inventory loaded")
            val subscriptions = inventory.get("subs").purchases
            // Any "subs" purchase counts as activation. For example, zero purchases gives activate
            // = false, and without a subscription the offers are rendered.
            updateSubscriptionState(subscriptions.size > 0)
            val purchase = subscriptions.firstOrNull()
            if (purchase != null) {
                Log.d(TAG, "purchase-" + purchase.sku + "," + purchase.orderId + "," + purchase.state + "\n" +  purchase.data)
            }
        }
    }

    /**
     * Receives the purchase flow's outcome; EmptyRequestListener lets it override only what it
     * needs.
     */
    private inner class PurchaseListener : EmptyRequestListener<Purchase>() {

        fun handlePurchase(purchase: Purchase) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscriptionSuccessful"))
            // The server-side check is left to the presenter; the screen changes only when the
            // presenter calls one of the contract methods.
            getPresenter().verifyPurchase(purchase.token, purchase.sku)
        }

        /**
         * Logs the failure, then maps each listed code to its own analytics event, with a long
         * toast for some of them; unlisted codes log SubscrErrorOther with the code attached.
         */
        override fun onError(i: Int, e: Exception) {
            Log.e(TAG, i.toString() + ":" + e.message, e)
            when (i) {
                1 -> AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorUserCancelled"))
                3 -> {
                    showToast("Платежная система Google Play недоступна на вашем устройстве", Toast.LENGTH_LONG)
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorBillingUnavailable"))
                }
                6 -> {
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorPayment"))
                    showToast("Произошла ошибка в процессе оформления подписки", Toast.LENGTH_LONG)
                }
                7 -> AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorItemAlreadyOwned"))
                10000 -> {
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorServiceNotConnected"))
                    showToast("Осуществление покупки на вашем устройстве невозможно", Toast.LENGTH_LONG)
                }
                10002 -> AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorWrongSignature"))
                10001 -> {
                    showToast("Что-то пошло не так, обратитесь в поддержку Стаканчика.", Toast.LENGTH_LONG)
                    AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorUnexpected"))
                }
                else -> AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorOther").putInt("code", i))
            }
            Log.d(TAG, "error purchase $i ${e.message}")
        }

        override fun onSuccess(purchase: Purchase) {

            handlePurchase(purchase)
        }
    }

    // region communicate with contract

    override fun startPurchaseFlow(sku: String) {

        // Entry point for the presenter once it has decided which sku to buy.
        launchPurchase(sku)
    }

    override fun showPurchaseError(sku: String) {

        // The sku is not used; every failure shows the same no-connection message.
        val message = getString(R.string.no_connection_with_server)
        ProgressView.showMessage(this, message)
    }

    override fun refreshSubscriptionState() {
        // Forces the activated path, so it shows either the account view or the other-device view,
        // never the offers.
        updateSubscriptionState(true)
    }

    override fun onPurchaseConfirmed() {

        Log.d(TAG, "purchase confirmed")
        updateSubscriptionState(true)
    }

    // endregion

    private fun updateSubscriptionState(activate: Boolean) {

        val user = getPresenter().user
        val hasSubscription = getPresenter().hasActiveSubscription()
        if (activate && user == null) {
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorNeedSignInFromOtherDevice"))
            showOtherDeviceState()
            return
        }
        if (activate && !hasSubscription) {
            Log.e(TAG, "need continue purchase on server")
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("SubscrErrorAlreadyHavePurchase"))
            showOtherDeviceState()
            return
        }
        if (!hasSubscription) {
            // рисуем кнопки покупки
            renderState()
            return
        }
        if (hasSubscription) {
            // Reaching this line requires a non-null user, because the user is dereferenced with
            // !!.
            showAccountState(user!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwarding the result lets Checkout finish the purchase flow and call PurchaseListener;
        // without this call the purchase result never reaches PurchaseListener.
        billing.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Theme and layout are set before super.onCreate.
        applyTheme()
        setContentView(R.layout.ac_subscription)
        super.onCreate(savedInstanceState)
        // Must come before any purchase can launch, because it creates the purchase flow that
        // launchPurchase uses.
        initBilling()
        // Posted on the main thread's queue and run 100 ms later.
        Handler().postDelayed({ showPendingPurchase() }, 100)
        rippleSupport.setOnClickListener { v -> contactSupport(this, v) }
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseBilling()
    }

    override fun onStart() {
        super.onStart()
        // Re-checks the state after returning, for example from registration, only when the last
        // view asked the user to create an account.
        if (accountCreationNeeded) {
            updateSubscriptionState(true)
        }
    }

    /**
     * Starts billing and its purchase flow, then either shows the account view at once or loads
     * the inventory so InventoryListener can decide.
     */
    private fun initBilling() {

        Log.d(TAG, "init billing")
        billing.start()
        billing.createPurchaseFlow(PurchaseListener())
        if (getPresenter().hasActiveSubscription()) {
            val user = getPresenter().user
            // Uses !! on the user, so this branch assumes the presenter returns a user whenever it
            // reports an active subscription.
            showAccountState(user!!)
        } else {
            Log.d(TAG, "inventory loading")
            // Requests every purchase plus details for each known subscription product id in the
            // "subs" product type.
            billing.makeInventory().load(Inventory.Request.create().loadAllPurchases().loadSkus("subs", *SubscriptionManager.getProductIds()), InventoryListener())
        }
    }
}

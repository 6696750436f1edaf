/*
 * Subscription screen for YoMoney payments, driven by an EvtaTiaPresenter from the injected
 * component through the EvtaTiaView callbacks. The presenter picks one of three states: plan
 * options, an active or cancelled subscription with account details, or a pending subscription.
 * Plan, support, register, email and cancel clicks go to the presenter or to the router, and
 * confirming cancellation asks the presenter to change auto-renew. onCreate sets the layout before
 * the base onCreate, then loads categories into the inherited carousel 100 ms later.
 */
package com.zenlero.root.zenlero_android.purchase.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import extensions.visibleVisibility
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.AccountInfo
import com.zenlero.root.zenlero_android.account.view.AccountActivity
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.model.PaymentType
import com.zenlero.root.zenlero_android.other.design.MenuLabel
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import java.util.Date
import payment.EvtaTiaPresenter
import ui.EvtaTiaView
import app.rx.DateUtils
import app.rx.ThemeUtils
import app.rx.requireActivityView as activity

class YoMoneyActivity : PaidCategoriesActivity(), EvtaTiaView {

    /**
     * Resolved as soon as the init block reads it, while the activity is still being constructed,
     * before onCreate.
     */
    private val component by lazy {
        App.injector.articlesFragmentComponentBuilder().activity(this).view(this).build()
    }

    /**
     * Opens the account screens, as SubscriptionActivity does.
     */
    private val router by lazy {
        object {
            fun openRegistration() = RegisterActivity.start(this@YoMoneyActivity)

            /**
             * FLAG_ACTIVITY_CLEAR_TOP brings an AccountActivity already in the task to the front,
             * finishing the activities above it, rather than stacking another.
             */
            fun openAccount() = startActivity(Intent(this@YoMoneyActivity, AccountActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    private val purchaseLabelMonthTrial by activity<PurchaseLabel>(R.id.purchLabelMonthTrial)
    private val purchaseLabelMonth by activity<PurchaseLabel>(R.id.purchLabelMonth)
    private val purchaseLabelHalfYear by activity<PurchaseLabel>(R.id.purchLabelHalfYear)
    private val purchaseLabelYear by activity<PurchaseLabel>(R.id.purchLabelYear)
    private val pendingSubscriptionView by activity<View>(id = R.id.groupPendingSubscription)
    private val needRegisterView by activity<View>(R.id.need_register_banner)
    private val accountInfoView by activity<View>(R.id.authorized_info)
    private val emailText by activity<TextView>(R.id.account_email_label)
    private val purchasedLabel by activity<PurchaseLabel>(R.id.purchaseLabelActivated)
    private val activeSubscriptionGroup by activity<Group>(id = R.id.groupActiveSubscription)
    private val notActiveSubscriptionGroup by activity<Group>(id = R.id.groupNotActiveSubscription)
    private val termsGroup by activity<Group>(id = R.id.groupTerms)
    private val registerBtn by activity<View>(R.id.need_register_btn)
    private val writeToSupportBtn by activity<View>(R.id.writeToSupportBtn)

    private val purchaseCancelBtn by activity<MenuLabel>(R.id.purchaseCancelBtn)


    /**
     * Last auto-renew state from showAccountInfo, true until then; onCancelConfirmed sends its
     * negation, so confirming on an active subscription requests auto-renew off.
     */
    private var subscriptionActive = true

    init {
        // Every use below casts presenter to EvtaTiaPresenter, so paymentPresenter must return one
        // or those calls throw ClassCastException.
        presenter = component.paymentPresenter()
    }

    companion object {
        private val TAG = "#MY " + YoMoneyActivity::class.java.simpleName
    }

    private fun showCancelDialog() {

        // Not cancelable, so only the two buttons close it.
        val dialog = AlertDialog.Builder(this)
                .setMessage("Вы уверены,что хотите отменить подписку?")
                .setCancelable(false)
                .setPositiveButton("Отменить") { dialog, id -> onCancelConfirmed(dialog, id) }
                .setNegativeButton("Нет") { dialog, id -> onCancelDismissed(dialog, id) }
                .create()

        dialog.show()

        // Button colors are set after show(), once the dialog has created its buttons.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ThemeUtils.resolveThemeAttribute(this, R.attr.colorPrimary))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ThemeUtils.resolveThemeAttribute(this, android.R.attr.textColor))

    }

    /**
     * Leaves subscriptionActive as is; the flag only changes when the presenter calls
     * showAccountInfo again.
     */
    private fun onCancelConfirmed(dialog: DialogInterface, id: Int) {
        (presenter as EvtaTiaPresenter).updateAutoRenew(!subscriptionActive)
    }

    private fun onCancelDismissed(dialog: DialogInterface, id: Int) {

    }

    private fun loadCategories() {
        // Reads the presenter's current categories once; an empty list is only logged by
        // showCategories.
        val categories = (presenter as EvtaTiaPresenter).categories
        showCategories(categories)
    }

    /**
     * Each of the four plan handlers passes a fresh PaymentType of its plan to startPayment.
     */
    private fun onMonthTrialClick(v: View) {
        (presenter as EvtaTiaPresenter).startPayment(PaymentType.MonthTrial())
    }

    private fun onMonthClick(v: View) {
        (presenter as EvtaTiaPresenter).startPayment(PaymentType.Month())
    }

    private fun onHalfYearClick(v: View) {
        (presenter as EvtaTiaPresenter).startPayment(PaymentType.HalfYear())
    }

    private fun onYearClick(v: View) {
        (presenter as EvtaTiaPresenter).startPayment(PaymentType.Year())
    }

    private fun onRegisterClick(v: View) {
        router.openRegistration()
    }

    private fun onWriteToSupportClick(v: View) {
        (presenter as EvtaTiaPresenter).share(this, "[Андроид][Подписки]")
    }

    private fun onEmailClick(v: View) {
        router.openAccount()
    }

    private fun onCancelClick(v: View) {
        showCancelDialog()
    }

    /**
     * Each of the three state methods sets the pending, active, not-active, terms, cancel, banner
     * and account views itself, so they can follow each other in any order.
     */
    override fun showPurchaseOptions(showMonthTrial: Boolean) {
        pendingSubscriptionView.visibleVisibility(false)
        activeSubscriptionGroup.visibleVisibility(false)
        purchaseCancelBtn.visibleVisibility(false)
        needRegisterView.visibleVisibility(false)
        accountInfoView.visibleVisibility(false)

        termsGroup.visibleVisibility(true)
        notActiveSubscriptionGroup.visibleVisibility(true)
        purchaseLabelMonthTrial.visibleVisibility(showMonthTrial)
    }

    override fun showAccountInfo(account: AccountInfo) {
        val user = account.user
        val email = user.email
        // Registered means a non-blank email: a blank or whitespace-only one shows the
        // registration banner instead of the account info.
        val registered = !email.isBlank()

        pendingSubscriptionView.visibleVisibility(false)
        notActiveSubscriptionGroup.visibleVisibility(false)
        termsGroup.visibleVisibility(false)
        activeSubscriptionGroup.visibleVisibility(true)

        needRegisterView.visibleVisibility(!registered)
        accountInfoView.visibleVisibility(registered)

        // If daysBetween gives 10, the text is the long date of the day before the end plus a
        // suffix; at 1, 0 or fewer days a fixed within-a-day phrase replaces it.
        val days = DateUtils.daysBetween(user.serverTime, user.subscriptionEndTime).toInt()
        val endTimeString = if (days > 1) {
            // subscription ends the day before the end timestamp
            val date = Date(user.subscriptionEndTime - 86400000)
            "${DateUtils.formatLongDate(date)} года"
        } else {
            "в течение суток"
        }

        // A recognised type makes the label show the plan; otherwise it shows the day count
        // computed above.
        val paymentType = account.payment?.paymentType?.let { PaymentType.getByType(it) }
        if (paymentType != null) {
            purchasedLabel.setActivatedInfo(paymentType)
        } else {
            // no payment info or unknown payment type
            AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorNoPaymentInfo"))
            purchasedLabel.setActivatedInfo(days)
        }

        // No payment, or isActive null, counts as active, so the continuation texts appear; the
        // cancel button below still stays hidden when payment is null.
        subscriptionActive = account.payment?.isActive ?: true

        if (subscriptionActive) {
            purchaseCancelBtn.setText("Отменить подписку")
            purchasedLabel.setTitle(getString(R.string.subscription_continuation_title))
            purchasedLabel.setText(getString(R.string.subscription_continuation_after, endTimeString))
        } else {
            purchasedLabel.setTitle(getString(R.string.subscription_cancelled_title))
            purchasedLabel.setText(getString(R.string.subscription_cancelled, endTimeString))
        }

        purchaseCancelBtn.visibleVisibility(account.payment != null && subscriptionActive)

        emailText.text = email
    }

    override fun showPendingSubscription() {
        activeSubscriptionGroup.visibleVisibility(false)
        purchaseCancelBtn.visibleVisibility(false)
        notActiveSubscriptionGroup.visibleVisibility(false)
        needRegisterView.visibleVisibility(false)
        accountInfoView.visibleVisibility(false)
        termsGroup.visibleVisibility(false)

        pendingSubscriptionView.visibleVisibility(true)
    }

    /**
     * Every result, whatever its request code, is forwarded to the presenter after the default
     * handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (presenter as EvtaTiaPresenter).onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // applyTheme runs before setContentView so the inflated views use it, and both run before
        // super.onCreate, which reads the toolbar and container straight away.
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("YoMoneyScreenOpened"))
        applyTheme()
        setContentView(R.layout.ac_yomoney_subscription)
        super.onCreate(savedInstanceState)

        // The Handler loads categories 100 ms later, well before the first 7000 ms auto-scroll
        // that onStart schedules and that needs the carousel's layout manager.
        Handler().postDelayed({ loadCategories() }, 100)

        purchaseLabelMonthTrial.setOnClickListener { onMonthTrialClick(it) }
        purchaseLabelMonth.setOnClickListener { onMonthClick(it) }
        purchaseLabelHalfYear.setOnClickListener { onHalfYearClick(it) }
        purchaseLabelYear.setOnClickListener { onYearClick(it) }

        registerBtn.setOnClickListener { onRegisterClick(it) }
        writeToSupportBtn.setOnClickListener { onWriteToSupportClick(it) }
        emailText.setOnClickListener { onEmailClick(it) }
        purchaseCancelBtn.setOnClickListener { onCancelClick(it) }
    }

}

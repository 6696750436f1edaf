/*
 * Drives a subscription purchase through the Checkout SDK in two screens, with the result of each
 * delivered through onActivityResult. startPayment records the chosen PaymentType and opens the
 * tokenization screen under request code 101. handleTokenizationResult sends the token to
 * createPayment, and when the payment comes back pending with a confirmation URL it opens a
 * confirmation screen under code 1010. paymentType acts as the shared in-progress flag: it is set
 * in startPayment and cleared on cancel, on error, after a code 0 response and in onDestroy. The
 * account stream started in onCreate reads that flag.
 */
package payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.payment.BasePresenter
import app.payment2.YoMoneyRepository
import app.rx.RxTransformers
import category.CategoryDataManager
import account2.AccountManager
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.YoMoneyStatuses
import com.zenlero.root.zenlero_android.main.model.PaymentType
import com.zenlero.root.zenlero_android.main.model.YoMoneyReqSubscription
import java.math.BigDecimal
import java.util.Currency
import rx.Subscription
import share.ShareManager
import ui.EvtaTiaView
import ru.evtatia.sdk.kassa.payments.Checkout
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.SavePaymentMethod
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.ui.color.ColorScheme

class EvtaTiaPresenter(private val activity: FragmentActivity, private val iYoMoneyView: EvtaTiaView, private val categoryDataManager: CategoryDataManager, private val accountDataManager: AccountManager, private val yoMoneyInteractor: YoMoneyRepository, private val shareManager: ShareManager) : BasePresenter {

	/**
	 * Id of the payment waiting for confirmation, set only when createPayment returns a pending
	 * payment; read when the 1010 screen returns RESULT_OK.
	 */
	private var pendingPaymentId: String? = null

	/**
	 * Non-null while a purchase is under way; the account stream in onCreate checks it before
	 * redrawing purchase options.
	 */
	private var paymentType: PaymentType? = null

	private var purchaseSubscription: Subscription? = null
	private var accountSubscription: Subscription? = null
	private var statusSubscription: Subscription? = null

	private fun handleTokenizationResult(data: Intent?) {
		// Without a recorded paymentType, for example after onDestroy cleared it, the tokenization
		// result is only logged and dropped.
		val pendingPaymentType = paymentType ?: run {
			AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyNoPaymentInProgress"))
			return
		}

			data?.let {
				// The result's paymentMethodType is kept for the confirmation intent below.
				val result = Checkout.createTokenizationResult(data)
				val token = result.paymentToken

				iYoMoneyView.showPendingSubscription()

				// Cancels any earlier createPayment call so only one response reaches the
				// handlers.
				purchaseSubscription?.unsubscribe()
				val observable = yoMoneyInteractor.createPayment( YoMoneyReqSubscription(token, pendingPaymentType.type))
					.compose(RxTransformers.applySingleSchedulers())

				purchaseSubscription = observable.subscribe(
						{ response ->
							if (response.code == 0) {
								// A code 0 response is taken to hold at least one payment, and
								// only the first is used.
								val payment = response.data!![0]
								// Only a pending payment with a URL leads to confirmation; request
								// code 1010 matches the branch in onActivityResult.
								if (payment.status == YoMoneyStatuses.PENDING.status && payment.confirmationUrl != null) {
									pendingPaymentId = payment.paymentId
									activity.startActivityForResult(Checkout.createConfirmationIntent(activity, payment.confirmationUrl!!, result.paymentMethodType), 1010)
								}
								// Other statuses are not handled here.
								if (payment.status == YoMoneyStatuses.CANCELED.status) {
									showPaymentError()
								}
							} else {
								AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyPurchase").putString("reason", "" + response.code + " : " + response.message))
								showPaymentError()
							}

							// Cleared after any code 0 response, including when the confirmation
							// screen has just been launched.
							paymentType = null
						},
						{ throwable ->
							AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyPurchase").putString("reason", "network error " + throwable.message))
							// Network or other stream errors end the purchase the same way as a
							// server error code.
							showPaymentError()
						}
				)

			} ?: run {
				// A missing intent means there is no token to send.
				AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyPurchase").putString("reason", "null intent"))

				showPaymentError()
			}
	}

	/**
	 * Clears the in-progress flag, shows a toast, then redraws the screen from current account
	 * state.
	 */
	private fun showPaymentError() {
		paymentType = null
		Toast.makeText(activity, "Не удалось оформить подписку", Toast.LENGTH_SHORT).show()
		refreshAccount()
	}

	private fun refreshAccount() {
		if (accountDataManager.isSubscriptionActive) {
			// accountInfo is asserted non-null whenever the subscription is active.
			iYoMoneyView.showAccountInfo(accountDataManager.accountInfo!!)
		} else {
			iYoMoneyView.showPurchaseOptions(accountDataManager.isNeverSubscribed)
		}
	}

	fun share(context: Context, tag: String) {
		shareManager.share(context, tag)
	}

	fun updateAutoRenew(autoRenew: Boolean) {
		// Replaces any earlier auto-renew request; success needs no action, while failure logs and
		// shows a toast.
		statusSubscription?.unsubscribe()
		val observable = yoMoneyInteractor.updatePayment(autoRenew).compose(RxTransformers.applySingleSchedulers())
		statusSubscription = observable.subscribe(
				{
				},
				{ error ->
					AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyUpdatePayment").putString("reason", error.message))
					Toast.makeText(activity, "Не удалось обновить состояние подписки", Toast.LENGTH_SHORT).show()
				}
		)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		refreshAccount()
		val observable = accountDataManager.accountChanges.compose(RxTransformers.applyObservableSchedulers())
		// While the subscription is inactive and a payment is in progress, the view is left
		// unchanged, so the purchase screen is not reset mid-flow.
		accountSubscription = observable.subscribe { info ->
			if (accountDataManager.isSubscriptionActive) {
				iYoMoneyView.showAccountInfo(info!!)
			} else if (paymentType == null) {
				iYoMoneyView.showPurchaseOptions(accountDataManager.isNeverSubscribed)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()

		purchaseSubscription?.unsubscribe()
		purchaseSubscription = null
		accountSubscription?.unsubscribe()
		accountSubscription = null

		// Clearing the flag makes any later tokenization result be dropped at the guard in
		// handleTokenizationResult.
		pendingPaymentId = null
		paymentType = null
	}

	private fun cancelPayment() {
		// Clears the repository's pending payment as well as the local flag.
		yoMoneyInteractor.clearPendingPayment()
		paymentType = null

		Toast.makeText(activity, "Не удалось подтвердить подписку", Toast.LENGTH_SHORT).show()
		refreshAccount()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Code 101 is the tokenization screen opened by startPayment.
		if (requestCode == 101) {
			when (resultCode) {
				/* успешно токенизировано */
				Activity.RESULT_OK -> handleTokenizationResult(data)
				/* экран был закрыт */
				Activity.RESULT_CANCELED -> paymentType = null
			}
		}
		if (requestCode == 1010) {
			when (resultCode) {
				// Requests the payment status without a pending id only if one was recorded; the
				// result and any error are ignored in this method.
				Activity.RESULT_OK -> pendingPaymentId?.let { paymentId ->
					yoMoneyInteractor.getPaymentStatus(paymentId).compose(RxTransformers.applySingleSchedulers()).subscribe({ }, { })
				}
				// RESULT_FIRST_USER and RESULT_CANCELED are handled alike, both logging the result
				// code; other codes fall through.
				Activity.RESULT_FIRST_USER -> {
					cancelPayment()
					AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyConfirm").putInt("code", resultCode))
				}
				/* экран был закрыт */
				Activity.RESULT_CANCELED -> {
					cancelPayment()
					AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorYoMoneyConfirm").putInt("code", resultCode))
				}
			}
		}
	}

	fun startPayment(paymentType: PaymentType) {
		AnalyticsTracker.instance.logEvent(AnalyticsEvent("YoMoneyPaymentClicked").putString("type", paymentType.type))
		this.paymentType = paymentType

		// Only these two payment methods are offered.
		val allowedPaymentMethods = setOf(PaymentMethodType.BANK_CARD, PaymentMethodType.SBERBANK)
		// Converts paymentType.amount to a BigDecimal in roubles; an amount of 299 becomes 299
		// RUB.
		val amount = Amount(BigDecimal.valueOf(paymentType.amount), Currency.getInstance("RUB"))
		val paymentParams = PaymentParameters(amount, "Подписка на " + paymentType.prettyName, "Получите доступ к уникальному контенту и новым функциям", "YOUR_CLIENT_APPLICATION_KEY", "YOUR_SHOP_ID", SavePaymentMethod.ON, allowedPaymentMethods)
		val testParameters = TestParameters(false)

		val colorScheme = ColorScheme(activity.resources.getColor(R.color.primary))
		val uiParameters = UiParameters(false, colorScheme)
		val intent = Checkout.createTokenizeIntent(activity, paymentParams, testParameters, uiParameters)
		// Code 101 must match the tokenization branch in onActivityResult.
		activity.startActivityForResult(intent, 101, null)
	}

	val categories: List<*>
		get() {
			return categoryDataManager.categories
		}

	companion object {

		private val tag = "#MY " + EvtaTiaPresenter::class.java.simpleName
	}

}

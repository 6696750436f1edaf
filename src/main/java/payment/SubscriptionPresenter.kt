/*
 * Presents the subscription screen, reading plans, trial settings and the user from an injected
 * SubscriptionManager and ConfigDataManager. Fields are injected in init, so they can be used
 * right after construction. A purchase runs in two steps. startPurchase prepares billing and then
 * asks the view to start the flow for a sku. After that, verifyPurchase sends the token to
 * interactor.purchase and reports back to the view.
 */
package payment

import android.content.Context
import android.util.Log
import app.payment.BasePresenter
import app.payment2.SubscriptionManager
import app.payment2.SubscriptionManager.Companion.SubscriptionPeriod
import app.rx.RxTransformers
import app.billing.BillingHelper
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.app.App
import config.ConfigDataManager
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import share.ShareManager
import ui.SubscriptionView

class SubscriptionPresenter(val view: SubscriptionView)  : BasePresenter {

	@Inject
	lateinit var interactor: SubscriptionManager

	@Inject
	lateinit var configDataManager: ConfigDataManager

	@Inject
	lateinit var shareManager: ShareManager

	companion object {
		private val tag = "#MY " + SubscriptionPresenter::class.java.simpleName
	}

	init {
		App.injector.inject(this)
	}

	val trialConfig: BillingHelper get() {
		return interactor.billing
	}

	fun  isMinPurchaseVersionMet( ): Boolean {
		// Compares against the fixed value 1, so it is met only when minPurchaseVersion is 1 or
		// less; a value of 2 returns false.
		return 1 >= interactor.configDataManager.config.minPurchaseVersion
	}

	val plans get() = interactor.getCategories()

	val trialTitle: String
		get() {
			val context = App.context
			val trialSubscriptionId = configDataManager.config.trialSubscriptionId
			// Chooses the title by matching the configured trial product id; a null or unmatched
			// id falls through to the default title.
			return context.getString(when {
				trialSubscriptionId == SubscriptionPeriod.TRIAL_MONTH.productId -> R.string.trial_month_title
				trialSubscriptionId == SubscriptionPeriod.TRIAL_THREE_MONTHS.productId -> R.string.trial_3month_title
				else -> R.string.trial_default_title
			})
		}

	val user: User?
		get() {
			return interactor.accountDataManager.user
		}

	fun  hasActiveSubscription(): Boolean {
		return interactor.accountDataManager.isSubscriptionActive
	}

	fun  startTrialPurchase() {
		// Falls back to the one-month trial product when the config gives no trial id.
		startPurchase(interactor.configDataManager.config.trialSubscriptionId ?: SubscriptionPeriod.TRIAL_MONTH.productId)
	}

	fun  verifyPurchase(token: String, productId: String) {
		val observable = interactor.purchase(token, productId)
			.compose(RxTransformers.applySingleSchedulers())

		// On success the view confirms the purchase; on failure it refreshes its state and the
		// error is logged.
		observable.subscribe(
				{ 
					view.onPurchaseConfirmed()},
				{ throwable ->
					view.refreshSubscriptionState()
					Log.e(tag, throwable.message, throwable)
				})
	}

	fun share(context: Context, tag: String) {
		shareManager.share(context, tag)
	}

	fun  startPurchase(sku: String) {
		// prepareBilling runs on the io scheduler, with callbacks on the main thread; its result
		// value is unused, and only success starts the flow.
		val observable = interactor.prepareBilling()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())

		observable.subscribe(
				{ result -> (
					view.startPurchaseFlow(sku))},
				{ throwable ->
					Log.e(tag, throwable.message, throwable)
					// Passes the sku back so the view can report which purchase failed.
					view.showPurchaseError(sku)
				})
	}
}

/*
 * Gives the category list as the current account may see it. Both methods read every category from
 * the injected category manager and check the account manager's subscription flag. The injection
 * in the constructor must finish before either method is called.
 */
package app.category

import account2.AccountManager
import app.payment.BasePresenter
import category.CategoryDataManager
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.category.model.Category
import javax.inject.Inject

class CategoryPresenter : BasePresenter {

	@Inject lateinit var categoryDataManager: CategoryDataManager
	@Inject lateinit var accountDataManager : AccountManager

	init {
		App.injector.inject(this)
	}


	fun getVisibleCategories() : List<Category> {
		// Get categories
		var categories  = categoryDataManager.getCategories()

		// Sort out if user doesn't have subscription
		if (!accountDataManager.isSubscriptionActive)
			// Without an active subscription, only categories whose paid status equals the FREE
			// value are kept; subscribers get the full list unchanged.
			categories = categories.filter { it.isPaidStatus == CategoryDataManager.Companion.PaidStatus.FREE.value }

		return categories
	}

	/**
	 * Returns 0 for subscribers; otherwise it returns the number of categories whose paid status
	 * equals PAID.
	 */
	fun countPaidCategories() : Int {
		var count = 0

		// Get categories
		val categories  = categoryDataManager.getCategories()

		// Count paid categories only if user doesn't have subscription
		if (!accountDataManager.isSubscriptionActive) {
			count = categories
				.count { it.isPaidStatus == CategoryDataManager.Companion.PaidStatus.PAID.value }
		}

		return count
	}


	companion object {
		private val TAG = "#MY " + CategoryPresenter::class.java.simpleName
	}

}

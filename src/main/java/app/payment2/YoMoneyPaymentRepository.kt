package app.payment2

import account2.AccountManager
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi
import com.zenlero.root.zenlero_android.net.response.YoMoneyResponse
import rx.Single

/**
 * It fetches the user's active payment and updates account manager with it.
 */
class YoMoneyPaymentRepository(
    private val yoMoneyApi: YoMoneyApi,
    private val accountDataManager: AccountManager
) {

    companion object {
        private val TAG = "#MY " + YoMoneyPaymentRepository::class.java.simpleName
    }

    /**
     * Fetches the user's active payment from the server and returns the response.
     * Saves the payment to local accountDataManager, or clears it when the server reports an error.
     * Emits null when there is no user.
     */
    fun refresh(): Single<YoMoneyResponse?> {
        val user = accountDataManager.user
        // With no user, emits null and skips the request. Otherwise toSingle errors unless the API
        // emits exactly one response.
        return if (user == null) Single.just(null) else yoMoneyApi.getActivePayment(user.uuid)
            .doOnNext { paymentResponse ->
                if (paymentResponse.code == 0) {
                    // Code 0 requires data to hold at least one payment; only the first is stored.
                    accountDataManager.updatePayment(paymentResponse.data!![0])
                } else {
                    // Any non-zero code clears the stored payment.
                    accountDataManager.updatePayment(null)
                }
            }
            .toSingle()
    }
}

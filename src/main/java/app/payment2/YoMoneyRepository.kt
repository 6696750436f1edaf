/*
 * Wraps the payment API so each call first gets an auth token from the account interactor, then
 * mirrors results into the local account data. Purchase and status replies are applied only when
 * the code is 0 and the first payment has the SUCCEED status. Update replies with code 0 replace
 * the stored payment whatever its status. Each method returns a Single made with toSingle, so the
 * API stream must emit exactly one item.
 */
package app.payment2

import account2.AccountManager
import app.account.AccountManager as AccountInteractor
import com.zenlero.root.zenlero_android.account.model.UpdatePayment
import com.zenlero.root.zenlero_android.account.model.YoMoneyStatuses
import com.zenlero.root.zenlero_android.main.model.YoMoneyReqSubscription
import com.zenlero.root.zenlero_android.net.api.YoMoneyApi
import com.zenlero.root.zenlero_android.net.response.YoMoneyResponse

import java.util.concurrent.TimeUnit

import rx.Single

class YoMoneyRepository(private val yoMoneyApi: YoMoneyApi,
                        private val accountDataManager: AccountManager,
                        private val accountInteractor: AccountInteractor) {

    fun createPayment(yoMoneyReqSubscription: YoMoneyReqSubscription): Single<YoMoneyResponse> {

        // The uuid comes first because the purchase request needs both the uuid and the token.
        return accountInteractor.getOrRegisterUuid().flatMap { uuid ->
            accountInteractor.requestStr().flatMap { token ->
                yoMoneyApi.yomoneyPurchase(token, uuid, yoMoneyReqSubscription)
                        .doOnNext {
                            // Replies with any other code skip the account update and still reach
                            // the caller unchanged.
                            if (it.code == 0) {
                                val payment = it.data!![0]
                                if (payment.status == YoMoneyStatuses.SUCCEED.status)
                                    accountDataManager.applyYoMoneyPayment(payment)
                            }
                        }.toSingle()
            }
        }
    }

    /**
     * A missing account or payment yields a null status, so nothing is cleared; succeeded payments
     * are kept too.
     */
    fun clearPendingPayment() {
        val status = accountDataManager.accountInfo?.payment?.status
        if (status == YoMoneyStatuses.PENDING.status) {
            accountDataManager.updatePayment(null)
        }
    }

    /**
     * The user uuid is read inside flatMap, after the delay, so it reflects the account at request
     * time.
     */
    fun getPaymentStatus(paymentId: String): Single<YoMoneyResponse> {
        // Waits a few seconds before asking for the status
        return accountInteractor.requestStr().delay(3, TimeUnit.SECONDS).flatMap { token ->
            yoMoneyApi.yomoneyStatus(token, accountDataManager.user!!.uuid, paymentId)
                    .doOnNext {
                        if (it.code == 0) {
                            val payment = it.data!![0]
                            if (payment.status == YoMoneyStatuses.SUCCEED.status)
                                accountDataManager.applyYoMoneyPayment(payment)
                        }
                    }.toSingle()
        }
    }

    /**
     * Missing account data becomes an error Single rather than a thrown exception.
     */
    fun updatePayment(isActive: Boolean): Single<YoMoneyResponse> {
        val accountInfo = accountDataManager.accountInfo
                ?: return Single.error(NullPointerException("null account"))
        val payment = accountInfo.payment
                ?: return Single.error(NullPointerException("null payment"))
        return accountInteractor.requestStr().flatMap { token ->
            yoMoneyApi.updatePayment(token, accountInfo.user.uuid, UpdatePayment(payment.paymentId, isActive))
                    .doOnNext {
                        if (it.code == 0) {
                            // The returned payment overwrites the stored one even if it is pending
                            // or inactive.
                            accountDataManager.updatePayment(it.data!![0])
                        }
                    }.toSingle()
        }
    }

    companion object {
        private val tag = "#MY " + YoMoneyRepository::class.java.simpleName
    }
}

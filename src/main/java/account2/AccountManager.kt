/*
 * Keeps the signed-in account in memory, mirrors it to the "AccountPreferences" shared preferences
 * and broadcasts changes through Rx subjects. The constructor reloads the stored account. Each
 * login, registration, purchase, refresh or payment call goes through updateUser or saveAccount,
 * which set accountInfo, emit it on accountSubject and accountChanges, and write the user and
 * payment fields back. Most of these calls also recompute the server clock offset and then push a
 * typed Event on events, so listeners react after state is already updated. Logout wipes the
 * stored fields and starts a service for favorites.
 */
package account2

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import com.zenlero.root.zenlero_android.account.model.AccountInfo
import com.zenlero.root.zenlero_android.account.model.PaymentInfo
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.account.model.YoMoneyPayment
import com.zenlero.root.zenlero_android.article.FavoriteSyncService
import com.zenlero.root.zenlero_android.article.FavoriteUnsyncOnLogoutService
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class AccountManager(private val context: Context) {

    companion object {
        private val TAG = "#MY " + AccountManager::class.java.simpleName

        enum class EventType {
            UPDATED, REGISTERED, AUTHORIZED, PURCHASED, UNAUTHORIZED
        }

        /**
         * data holds the User for UPDATED, REGISTERED and AUTHORIZED, and 0 for PURCHASED and
         * UNAUTHORIZED, as emitted in this class.
         */
        data class Event(val type: EventType, val data: Any)
    }

    /**
     * Subscribers only receive events sent after they subscribe.
     */
    val events = PublishSubject.create<Event>()

    /**
     * Replays the latest account, null when signed out, to each new subscriber. It is declared
     * before init so loadAccount can already emit into it.
     */
    val accountSubject = BehaviorSubject.create<AccountInfo?>()
    /**
     * Carries the same values as accountSubject but without replay, so the emission made during
     * construction reaches no subscriber.
     */
    val accountChanges = PublishSubject.create<AccountInfo?>()

    var accountInfo: AccountInfo? = null
        private set

    var isNeedRegister: Boolean = false
        private set

    // difference between local and server clock, in milliseconds
    private var serverTimeOffset: Long = 0

    /**
     * Estimated server time, for example local 15_000 with offset 1_000 gives 14_000.
     */
    val elapsedServerTime: Long
        get() {
            return System.currentTimeMillis() - serverTimeOffset
        }

    val user get() = accountInfo?.user

    init {
        loadAccount()
    }

    private fun clearAccount() {
        // saveAccount(null) only publishes null and writes nothing, so the stored keys are removed
        // here; NeedRegister is left in place.
        saveAccount(null)
        context.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE)
            .edit()
            .remove("AccountId")
            .remove("AccountEmail")
            .remove("AccountUuid")
            .remove("AccountSubscriptionEndTime")
            .remove("AccountWasSubscribed")
            .remove("AccountServerTime")
            .remove("AccountPaymentConfirmationUrl")
            .remove("AccountPaymentStatus")
            .remove("AccountPaymentType")
            .remove("AccountPaymentId")
            .remove("AccountPaymentIsActive")
            .apply()
    }

    private fun loadAccount() {
        val sharedPreferences = context.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE)
        val userId = sharedPreferences.getInt("AccountId", -1)
        var payment: PaymentInfo? = null
        // Only a positive stored id counts as an account, and the -1 default means none was saved.
        if (userId > 0) {
            val paymentId = sharedPreferences.getString("AccountPaymentId", "")
                ?.takeIf { it.isNotBlank() }

            // A missing or blank payment id means the account is loaded without a payment.
            if (paymentId != null) {
                payment = PaymentInfo(
                    paymentId = paymentId,
                    confirmationUrl = sharedPreferences.getString("AccountPaymentConfirmationUrl", ""),
                    status = sharedPreferences.getString("AccountPaymentStatus", "")!!,
                    paymentType = sharedPreferences.getString("AccountPaymentType", "")!!,
                    isActive = sharedPreferences.getBoolean("AccountPaymentIsActive", true)
                )
            }
            val email = sharedPreferences.getString("AccountEmail", "")!!
            val deviceId = sharedPreferences.getString("AccountUuid", "")!!
            val subscriptionEndTime = sharedPreferences.getLong("AccountSubscriptionEndTime", 1)
            val serverTime = sharedPreferences.getLong("AccountServerTime", 2)
            val wasSubscribed = sharedPreferences.getBoolean("AccountWasSubscribed", false)
            val user = User(userId, email, deviceId, subscriptionEndTime, serverTime, wasSubscribed)
            // Re-saving writes the same values back and publishes the loaded account.
            saveAccount(AccountInfo(user, payment))
        } else {
            saveAccount(null)
        }

        isNeedRegister = sharedPreferences.getBoolean("NeedRegister", false)
    }

    private fun saveAccount(info: AccountInfo?) {
        accountInfo = info
        accountSubject.onNext(info)
        accountChanges.onNext(info)

        // A null account writes nothing here. Payment fields come from the new accountInfo, and
        // putting a null string removes that key from the preferences.
        info?.user?.let {
            context.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE)
                .edit()
                .putInt("AccountId", it.id)
                .putString("AccountEmail", it.email)
                .putString("AccountUuid", it.uuid)
                .putLong("AccountSubscriptionEndTime", it.subscriptionEndTime)
                .putBoolean("AccountWasSubscribed", it.wasSubscribed)
                .putLong("AccountServerTime", it.serverTime)
                .putString("AccountPaymentId", accountInfo?.payment?.paymentId)
                .putString("AccountPaymentConfirmationUrl", accountInfo?.payment?.confirmationUrl)
                .putString("AccountPaymentStatus", accountInfo?.payment?.status)
                .putString("AccountPaymentType", accountInfo?.payment?.paymentType)
                .putBoolean("AccountPaymentIsActive", accountInfo?.payment?.isActive ?: true)
                .apply()
        }
    }

    private fun updateUser(user: User?) {
        user ?: return
        // The existing payment is kept. With no account yet, a new one starts without payment.
        val info = accountInfo?.copy(user = user) ?: AccountInfo(user, null)
        saveAccount(info)
    }

    fun authorize(user: User) {
        updateUser(user)
        context.startService(Intent(context, FavoriteSyncService::class.java))
        // Offset is local minus server time, for example local 10_000 and server 9_000 give 1_000.
        serverTimeOffset = System.currentTimeMillis() - user.serverTime
        // Emitted last, so listeners see the saved user and the new offset.
        events.onNext(Event(EventType.AUTHORIZED, user))
    }

    val hasEmail: Boolean
        get() = user != null && !user!!.email.isNullOrBlank()

    val isSubscriptionActive: Boolean
        get() {
            val user = this.user ?: return false
            // For example, an end time of 20_000 against an estimated server time of 14_000 counts
            // as active, and equality still counts.
            return user.subscriptionEndTime >= elapsedServerTime
        }

    val isNeverSubscribed: Boolean
        get() = !(accountInfo?.user?.wasSubscribed ?: false)

    fun markRegistrationNeeded() {
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("ErrorNotShortRegistered"))
        val sharedPreferences = context.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE)
        isNeedRegister = true
        sharedPreferences.edit().putBoolean("NeedRegister", true).apply()
    }

    fun refreshUser(user: User) {
        updateUser(user)
        serverTimeOffset = System.currentTimeMillis() - user.serverTime
    }

    fun onPurchased(user: User) {
        updateUser(user)
        serverTimeOffset = System.currentTimeMillis() - user.serverTime
        events.onNext(Event(EventType.PURCHASED, 0));
    }

    fun applyYoMoneyPayment(payment: YoMoneyPayment) {
        AnalyticsTracker.instance.logEvent(
            AnalyticsEvent("YoMoneySubscribed")
                .putString("type", payment.paymentType)
        )
        val paymentInfo = payment.toPaymentInfo()
        // A payment needs an account, because the user is copied from it below.
        if (accountInfo == null) throw IllegalStateException("purchase without user forbidden")
        // Nothing is saved or emitted when the payment equals the stored one, so repeated calls
        // with the same payment fire PURCHASED only once.
        if (accountInfo?.payment != paymentInfo) {
            saveAccount(
                accountInfo?.copy(user!!.copy(subscriptionEndTime = payment.subscriptionEndTime), paymentInfo))
            events.onNext(Event(EventType.PURCHASED, 0))
        }
    }

    fun onUserUpdated(user: User) {
        updateUser(user)
        serverTimeOffset = System.currentTimeMillis() - user.serverTime
        events.onNext(Event(EventType.UPDATED, user))
    }

    fun updatePayment(payment: YoMoneyPayment?) {
        // With no account this publishes null, and a null payment drops the stored payment.
        saveAccount(accountInfo?.copy(payment = payment?.toPaymentInfo()))
    }

    fun onRegistered(user: User) {
        updateUser(user)
        context.startService(Intent(context, FavoriteSyncService::class.java))
        serverTimeOffset = System.currentTimeMillis() - user.serverTime
        events.onNext(Event(EventType.REGISTERED, user))
        // The flag is cleared only after the REGISTERED event, so listeners on that event still
        // read isNeedRegister as true.
        isNeedRegister = false
        val sharedPreferences = context.getSharedPreferences("AccountPreferences", Context.MODE_PRIVATE)
        sharedPreferences.edit().putBoolean("NeedRegister", isNeedRegister).apply()
    }

    fun logout() {
        clearAccount()
        context.startService(Intent(context, FavoriteUnsyncOnLogoutService::class.java))
        events.onNext(Event(EventType.UNAUTHORIZED, 0))
    }
}

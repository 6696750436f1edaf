package ui

import com.zenlero.root.zenlero_android.account.model.AccountInfo

/**
 * The YoMoney (payment SDK) subscription screen, as EvtaTiaPresenter drives it.
 */
interface EvtaTiaView {

    /** Purchase buttons; the month trial is offered only to users never subscribed before. */
    fun showPurchaseOptions(showMonthTrial: Boolean)

    /** The active subscription of this account. */
    fun showAccountInfo(account: AccountInfo)

    /** A payment is being processed. */
    fun showPendingSubscription()
}

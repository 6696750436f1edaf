package ui

/**
 * The Google Play subscription screen, as SubscriptionPresenter drives it.
 */
interface SubscriptionView {

    /** Billing is ready: start the Play purchase of this product. */
    fun startPurchaseFlow(sku: String)

    /** Billing could not be prepared for this product. */
    fun showPurchaseError(sku: String)

    /** The server confirmed the purchase. */
    fun onPurchaseConfirmed()

    /** The server did not confirm a purchase Play reports: show the state again. */
    fun refreshSubscriptionState()
}

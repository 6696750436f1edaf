package utils

/**
 * The feed's subscription banner is shown at most once per run of the app: once shown, the
 * paywall check is skipped until the process starts again.
 */
object PaywallCheck {
    private var shown = false

    fun onShown() {
        shown = true
    }

    fun isSkipped(): Boolean = shown
}

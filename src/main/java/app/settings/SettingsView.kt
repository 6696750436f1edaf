package app.settings

import com.zenlero.root.zenlero_android.account.model.User

/**
 * View side of the settings presenters. Both calls do nothing by default, since the interface
 * settings screen shows neither a user nor errors.
 */
interface SettingsView {
    fun showUser(user: User?) {}

    fun showError(msg: String) {}
}

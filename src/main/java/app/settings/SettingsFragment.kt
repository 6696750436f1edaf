/*
 * Shows the settings screen and switches it between a signed-in layout and a signed-out layout as
 * user updates arrive. SettingsPresenter is created with this fragment as its view; it pushes each
 * User to showUser and reports failures through showError. Click handlers send navigation to the
 * object from appComponent.router(), and send support and logout actions to the presenter. The
 * logout toolbar item is shared by showUser and onViewCreated, and whichever reads it first
 * inflates the menu. Logout asks for confirmation in a non-cancelable dialog before the presenter
 * is called.
 */
package app.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.payment.BasePresenter
import app.rx.DateUtils
import app.rx.ThemeUtils
import app.rx.requireFragmentView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.main.view.PresenterFragment
import com.zenlero.root.zenlero_android.other.design.MenuLabel
import ui.helpers.AppComponent

class SettingsFragment(private val activityComponentLazy: Lazy<AppComponent>) : PresenterFragment(),
        SettingsView {

    companion object {
        private val TAG = "#MY " + SettingsFragment::class.java.simpleName
    }

    /**
     * Built in the field initializer, so the presenter exists, with this fragment as its view,
     * before any lifecycle call.
     */
    protected override var presenter: SettingsPresenter = SettingsPresenter(this)

    override fun setPresenter(presenter: BasePresenter) {
        // Any other BasePresenter type makes this cast throw ClassCastException.
        this.presenter = presenter as SettingsPresenter
    }

    private val appComponent by lazy { activityComponentLazy.value }

    /**
     * Every open* navigation call below goes through this object; the router is first requested on
     * the first click, not when the fragment is created.
     */
    private val settingsPresenterLazy by lazy { appComponent.router() }

    private val toolbar by requireFragmentView<Toolbar>(R.id.settings_toolbar)

    /**
     * The first read on a toolbar inflates settings_menu into it. Whichever of showUser or
     * onViewCreated reads it first does the inflation, and later reads find that item.
     */
    private val logoutItem
        get() = toolbar.menu.findItem(R.id.action_logout) ?: run {
            toolbar.inflateMenu(R.menu.settings_menu)
            toolbar.menu.findItem(R.id.action_logout)
        }

    private val authorizedContainer by requireFragmentView<ViewGroup>(R.id.settings_profile_container_authorized)

    private val notAuthorizedContainer by requireFragmentView<ViewGroup>(R.id.settings_profile_container)

    private val registerBtn by requireFragmentView<View>(R.id.settings_register_btn)

    private val loginBtn by requireFragmentView<View>(R.id.settings_login_btn)

    private val interfaceSettingsBtn by requireFragmentView<View>(R.id.settings_label_interface)

    private val subscriptionSettingsBtn by requireFragmentView<View>(R.id.settings_label_subscription)

    private val storeSettingsBtn by requireFragmentView<View>(R.id.settings_label_store)

    private val supportSettingsBtn by requireFragmentView<View>(R.id.settings_label_support)

    private val authorSettingsBtn by requireFragmentView<View>(R.id.settings_label_author)

    private val openProfileBtn by requireFragmentView<View>(R.id.settings_auth_profile)

    private val emailLabel by requireFragmentView<MenuLabel>(R.id.settings_auth_label_email)

    private val subscriptionAuthorizedSettingsBtn by requireFragmentView<MenuLabel>(R.id.settings_auth_label_subscription)

    override fun showUser(user: User?) {
        // A user with a blank email is treated as signed out, the same as a null user.
        if (user != null && user.email.isNotBlank()) {
            authorizedContainer.visibility = View.VISIBLE
            notAuthorizedContainer.visibility = View.GONE
            subscriptionSettingsBtn.visibility = View.GONE

            logoutItem.isVisible = true

            emailLabel.menuInfoText = user.email

            val currentTime = presenter.currentTime
            // An end time at or before the presenter's server-based current time shows the
            // subscription as inactive.
            if (user.subscriptionEndTime > currentTime) {
                val daysBetween = DateUtils.daysBetween(currentTime, user.subscriptionEndTime).toInt()
                val infoText = when {
                    // The Long from daysBetween is cut to Int first. If it yields 0, the label
                    // reads "Ещё < 1 дня"; if it yields 5, the plurals_days quantity string for 5
                    // is used, with 5 as its format argument.
                    daysBetween <= 0 -> "< 1 дня"
                    else -> resources.getQuantityString(R.plurals.plurals_days, daysBetween, daysBetween)
                }

                subscriptionAuthorizedSettingsBtn.menuInfoText = "Ещё $infoText"
            } else {
                subscriptionAuthorizedSettingsBtn.menuInfoText = "Не активна"
            }
        } else {
            subscriptionSettingsBtn.visibility = View.VISIBLE
            authorizedContainer.visibility = View.GONE
            notAuthorizedContainer.visibility = View.VISIBLE

            logoutItem.isVisible = false
        }
    }

    /**
     * Routes presenter errors, such as a failed logout, to the shared showMessage display.
     */
    override fun showError(msg: String) = showMessage(msg)

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fr_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerBtn.setOnClickListener { settingsPresenterLazy.openRegistration() }
        loginBtn.setOnClickListener { settingsPresenterLazy.openAccount() }

        interfaceSettingsBtn.setOnClickListener { settingsPresenterLazy.openInterfaceSettings() }

        supportSettingsBtn.setOnClickListener {
            // The fixed "[Андроид]" tag is passed through to ShareManager.share; nothing happens
            // if the fragment is detached.
            activity?.let { presenter.share(it, "[Андроид]") }
        }

        subscriptionSettingsBtn.setOnClickListener { settingsPresenterLazy.openSubscriptionSettings() }
        subscriptionAuthorizedSettingsBtn.setOnClickListener { settingsPresenterLazy.openSubscriptionSettings() }

        storeSettingsBtn.setOnClickListener { settingsPresenterLazy.openStoreSettings() }

        authorSettingsBtn.setOnClickListener {
            settingsPresenterLazy.openAuthorSettings()
        }

        openProfileBtn.setOnClickListener { settingsPresenterLazy.openAccount() }

        // Reading logoutItem here inflates settings_menu if showUser has not already done so.
        // Returning true marks the menu click as handled.
        logoutItem.setOnMenuItemClickListener {
            // Because setCancelable(false) is set, only the two buttons close the dialog; only
            // "Выйти" calls presenter.logout, and "Отмена" just dismisses it.
            val alertDialog = AlertDialog.Builder(activity)
                    .setMessage("Вы уверены,что хотите выйти?")
                    .setCancelable(false)
                    .setPositiveButton(
                            "Выйти"
                    ) { dialog, which -> presenter.logout() }
                    .setNegativeButton("Отмена") { dialog, which -> }
                    .create()

            alertDialog.show()

            // The buttons are fetched after show(), because AlertDialog creates them only once
            // shown; earlier calls would return null.
            val positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)

            // Button colors come from theme attributes and are applied only when ctx is non-null;
            // otherwise the default colors stay.
            ctx?.let {
                positiveButton.setTextColor(ThemeUtils.resolveThemeAttribute(it, R.attr.colorPrimary))
                negativeButton.setTextColor(ThemeUtils.resolveThemeAttribute(it, android.R.attr.textColor))
            }

            true
        }
    }
}

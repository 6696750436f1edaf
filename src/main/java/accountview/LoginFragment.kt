/*
 * Drives the account screen. On view creation it wires the form and profile buttons to
 * AccountPresenter. It then shows the stored user and calls forceRegister when there is one or a
 * forced registration is pending. The presenter answers through the AccountView callbacks, and
 * each of them ends in showAccount or a field error. showAccount is the only place that switches
 * between the login form and the profile, and it hides the progress that login and logout show.
 */
package accountview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.account.presenter.AccountPresenter
import app.presenter.AccountView
import app.rx.DateUtils
import app.rx.requireFragmentView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.account.view.RegisterActivity
import com.zenlero.root.zenlero_android.account.view.ResetPasswordActivity
import com.zenlero.root.zenlero_android.account.view.RestorePasswordActivity
import com.zenlero.root.zenlero_android.main.view.PresenterFragment

/**
 * Login and profile screen hosted by AccountActivity. Without a registered user (none, or one
 * without an e-mail) it shows the e-mail/password form; with one it shows the profile: e-mail,
 * subscription, favourites sync, change password and logout.
 */
class LoginFragment : PresenterFragment(), AccountView {

    companion object {
        private val TAG = "#MY " + LoginFragment::class.java.simpleName
    }

    /**
     * Created with the fragment and given it as the AccountView that receives every result.
     */
    override val presenter = AccountPresenter(this)

    private val loginForm by requireFragmentView<View>(R.id.login_form)
    private val emailInp by requireFragmentView<MaterialEditText>(R.id.login_email_inp)
    private val passwordInp by requireFragmentView<MaterialEditText>(R.id.login_password_inp)
    private val loginBtn by requireFragmentView<Button>(R.id.login_btn)
    private val registerBtn by requireFragmentView<View>(R.id.login_register_btn)
    private val restoreBtn by requireFragmentView<View>(R.id.login_restore_btn)

    private val profile by requireFragmentView<View>(R.id.login_profile)
    private val profileEmail by requireFragmentView<TextView>(R.id.login_profile_email)
    private val profileSubscription by requireFragmentView<TextView>(R.id.login_profile_subscription)
    private val syncSwitch by requireFragmentView<SwitchCompat>(R.id.login_profile_sync_switch)
    private val syncStatus by requireFragmentView<TextView>(R.id.login_profile_sync_status)
    private val changePasswordBtn by requireFragmentView<View>(R.id.login_profile_change_password_btn)
    private val logoutBtn by requireFragmentView<View>(R.id.login_profile_logout_btn)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so presenter
     * calls to getCtx work only while it is attached.
     */
    override fun getCtx(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fr_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginBtn.setOnClickListener {
            // Only the e-mail is trimmed; spaces in the password are kept and count toward its
            // length.
            val email = emailInp.text.toString().trim()
            val password = passwordInp.text.toString()
            // The checks run in order and stop at the first failure, so only one error shows. An
            // invalid e-mail gets its error even if the password is short; with a valid e-mail, a
            // 5-character password is rejected and a 6-character one is sent.
            when {
                !User.isValidEmail(email) -> emailInp.error = "Введена некорректная почта"
                password.length < 6 -> passwordInp.error = "Введён некорректный пароль"
                else -> {
                    hideKeyboard()
                    // This progress is hidden by showAccount after a successful login or by
                    // onRetry after a rejected one.
                    showProgress()
                    presenter.login(email, password)
                }
            }
        }
        registerBtn.setOnClickListener { RegisterActivity.start(requireContext()) }
        restoreBtn.setOnClickListener { startActivity(Intent(requireContext(), RestorePasswordActivity::class.java)) }
        changePasswordBtn.setOnClickListener { startActivity(Intent(requireContext(), ResetPasswordActivity::class.java)) }
        logoutBtn.setOnClickListener {
            // Hidden again when showEmpty routes to showAccount(null).
            showProgress()
            presenter.logout()
        }
        // Attached before showAccount sets isChecked, so that programmatic set reports back
        // through setSyncEnabled whenever it changes the switch state.
        syncSwitch.setOnCheckedChangeListener { _, isChecked -> presenter.setSyncEnabled(isChecked) }

        val user = presenter.user
        showAccount(user)
        // A stored user is refreshed from the server; a pending forced registration (an earlier
        // short registration failed) registers the anonymous user first.
        if (user != null || presenter.interactor.accountDataManager.isNeedRegister) {
            presenter.forceRegister()
        }
    }

    /**
     * A null user, or one without an e-mail, gets the login form.
     */
    override fun showAccount(user: User?) {
        hideProgress()
        // isBlank also sends an empty or whitespace-only e-mail to the form, and the method
        // returns before any profile field is filled.
        if (user == null || user.email.isBlank()) {
            profile.visibility = View.GONE
            loginForm.visibility = View.VISIBLE
            return
        }
        loginForm.visibility = View.GONE
        profile.visibility = View.VISIBLE
        profileEmail.text = user.email
        // Days are counted from the server's clock, as on the subscription screens.
        val days = DateUtils.daysBetween(presenter.timestamp, user.subscriptionEndTime)
        // With >=, a subscription that ends exactly at the presenter's timestamp still shows as
        // active.
        profileSubscription.text = if (user.subscriptionEndTime >= presenter.timestamp) {
            "Подписка активна: ещё " + resources.getQuantityString(R.plurals.plurals_days, days.toInt(), days.toInt())
        } else {
            "Подписка не активна"
        }
        syncSwitch.isChecked = presenter.isSyncEnabled
        // Refreshes the pending-sync text each time the profile is shown.
        showProgress2()
    }

    /** The refreshed profile from the server. */
    override fun showProfile(user: User) {
        showAccount(user)
    }

    /** Logged in. */
    override fun showUser(user: User) {
        showAccount(user)
        showMessage("Вы вошли как " + user.email)
    }

    /** Logged out. */
    override fun showEmpty() {
        showAccount(null)
    }

    /** Wrong e-mail or password. */
    override fun onRetry() {
        hideProgress()
        // The form stays visible, and the error goes on the password field whether the e-mail or
        // the password was wrong.
        passwordInp.error = "Неверная почта или пароль"
    }

    /** Favourites were synced: shows how many changes still wait for a sync. */
    override fun showProgress2() {
        val count = presenter.status
        // A count of 0 shows the synced text; any other count, for example 3, shows the waiting
        // text with that number.
        syncStatus.text = if (count == 0) "Избранное синхронизировано" else "Ожидают синхронизации: $count"
    }

    override fun hideProgress2() {
        // Ends the same progress that hideProgress ends.
        hideProgress()
    }
}

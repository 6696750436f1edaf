/*
 * Lets a user request a password restore link by email. The presenter is created at construction,
 * and onCreate wires the toolbar, the button and the email field. A text watcher re-checks the
 * address after each edit to enable or disable the button. A click shows progress and passes the
 * typed text to ResetPasswordPresenter.requestReset. showCart and hideCart are the two outcomes:
 * showCart shows an error message and leaves the screen open, while hideCart logs an analytics
 * event, returns RESULT_OK and finishes.
 */
package com.zenlero.root.zenlero_android.account.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.util.bindView
import app.account.presenter.ResetPasswordPresenter
import app.presenter.CartView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.main.view.PresenterActivity
import com.zenlero.root.zenlero_android.main.view.ProgressView

class RestorePasswordActivity :PresenterActivity(), CartView {
    init {
        // Assigned in the initializer, before onCreate runs, so the presenter is already set when
        // a click reaches requestReset.
        presenter = ResetPasswordPresenter(this)
    }

    private val accountRestoreEmailInp: MaterialEditText by bindView(R.id.account_restore_email_inp)

    private val accountRestoreBtn: Button by bindView(R.id.account_restore_btn)

    private val restoreToolbar: Toolbar by bindView(R.id.restore_toolbar)

    override fun showCart() {
        ProgressView.showMessage(
            this,
            "Ошибка при отправке ссылки на восстановление"
        )
        // Hides the progress that onRestoreClick started, so the user can correct the address and
        // try again on the same screen.
        this.hideProgress()
    }

    override fun hideCart() {
        AnalyticsTracker.instance.logEvent(AnalyticsEvent("RestoreLinkSent"))
        // The caller gets RESULT_OK only on this path; leaving the screen any other way keeps the
        // default cancelled result.
        setResult(Activity.RESULT_OK)
        this.hideProgress()
        finish()
    }

    override fun isStatusBarTinted(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_restore_pwd)

        this.setupToolbar(restoreToolbar)

        accountRestoreBtn.setOnClickListener { view -> onRestoreClick(this, view) }

        accountRestoreEmailInp.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus -> onEmailFocusChanged(this, view, hasFocus) }

        val textListener = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Runs after every edit, so the button is enabled exactly while isInputValid
                // holds; until the first edit the button keeps the state set in the layout.
                accessRestoreButton(this@RestorePasswordActivity).isEnabled = isRestoreEnabled(this@RestorePasswordActivity)
            }
        }
        accountRestoreEmailInp.addTextChangedListener(textListener)
    }

    private fun isInputValid(): Boolean {
        val email = accountRestoreEmailInp.getText().toString()
        // Both checks must pass, and an empty field fails without reaching User.isValidEmail.
        return accountRestoreEmailInp.getText().toString().isNotEmpty() && User.isValidEmail(email)
    }

    companion object {
        private val TAG = "#MY " + RestorePasswordActivity::class.java.simpleName

        /**
         * Sends the field text untrimmed, exactly as typed; the only guard on its validity is the
         * button's enabled state.
         */
        private fun onRestoreClick(activity: RestorePasswordActivity, v: View) {
            (activity.showProgress())
            (activity.presenter as ResetPasswordPresenter).requestReset(activity.accountRestoreEmailInp.getText().toString())
        }

        private fun accessRestoreButton(activity: RestorePasswordActivity): Button {
            return activity.accountRestoreBtn
        }

        private fun isRestoreEnabled(activity: RestorePasswordActivity): Boolean {
            return activity.isInputValid()
        }

        private fun onEmailFocusChanged(activity: RestorePasswordActivity, v: View, hasFocus: Boolean) {
            if (!hasFocus) {
                val email = activity.accountRestoreEmailInp.getText().toString()
                // Only an invalid non-empty address gets an error when focus leaves the field; an
                // empty one gets none, and this method never clears an error it has set.
                if (email.length > 0 && !User.isValidEmail(email)) {
                    activity.accountRestoreEmailInp.error = "Введён некорректный email"
                }
            }
        }
    }
}

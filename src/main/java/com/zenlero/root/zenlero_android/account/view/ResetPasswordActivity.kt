/*
 * Password-change screen: the user enters the old password and the new one twice, and a
 * ChangePasswordPresenter created in init sends the change. Listeners that run on focus loss check
 * the length and format of each field. A shared TextWatcher keeps the button enabled only while
 * every field holds at least 6 characters. A click checks that the new passwords match before
 * calling changePassword, and the presenter answers through SettingsView callbacks, each of which
 * hides the progress state first.
 */
package com.zenlero.root.zenlero_android.account.view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import app.presenter.SettingsView
import app.account.presenter.ChangePasswordPresenter
import app.rx.requireActivityView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.main.view.PresenterActivity

class ResetPasswordActivity : PresenterActivity(), SettingsView {
    companion object {
        private val TAG = "#MY ${ResetPasswordActivity::class.java.simpleName}"
    }

    private val resetToolbar: Toolbar by requireActivityView(R.id.reset_toolbar)
    private val accountResetBtn: Button by requireActivityView(R.id.account_reset_btn)
    private val accountResetOldPasswordInp: MaterialEditText by requireActivityView(R.id.account_reset_old_password_inp)
    private val accountResetPasswordInp: MaterialEditText by requireActivityView(R.id.account_reset_password_inp)
    private val accountResetPasswordConfirmInp: MaterialEditText by requireActivityView(R.id.account_reset_password_confirm_inp)

    init {
        presenter = ChangePasswordPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_reset_pwd)
        setupToolbar(resetToolbar)
        // Progress is shown before changePassword is called, so it is already visible if the
        // presenter answers at once.
        accountResetBtn.setOnClickListener {
            if (validateNewPasswords()) {
                showProgress()
                (presenter as ChangePasswordPresenter).changePassword(
                    accountResetOldPasswordInp.text.toString(),
                    accountResetPasswordInp.text.toString()
                )
            }
        }
        setupListeners()
    }

    private fun setupListeners() {
        // The old and new password fields get the same checks: under 6 characters shows the length
        // error, otherwise User.isValidPassword decides.
        accountResetOldPasswordInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                accountResetOldPasswordInp.text.toString().apply {
                    if (this.length < 6) accountResetOldPasswordInp.error = "Минимальная длина пароля - 6 символов"
                    else if (!User.isValidPassword(this)) {
                        accountResetOldPasswordInp.error = "Введён некорректный пароль"
                    }
                }
            }
        }
        accountResetPasswordInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                accountResetPasswordInp.text.toString().apply {
                    if (this.length < 6) accountResetPasswordInp.error = "Минимальная длина пароля - 6 символов"
                    else if (!User.isValidPassword(this)) {
                        accountResetPasswordInp.error = "Введён некорректный пароль"
                    }
                }
            }
        }
        // Leaving the confirmation field runs the match check at once, so a mismatch is flagged
        // before the button is pressed.
        accountResetPasswordConfirmInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validateNewPasswords()
            }
        }
        val watch = object : TextWatcher {
            override fun afterTextChanged(str: Editable) {
                accountResetBtn.isEnabled = areFieldsFilled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        accountResetOldPasswordInp.addTextChangedListener(watch)
        accountResetPasswordInp.addTextChangedListener(watch)
        accountResetPasswordConfirmInp.addTextChangedListener(watch)
    }

    /**
     * Checks length, not just emptiness. An old password of 5 characters keeps the button disabled
     * even when both new fields hold 6 or more.
     */
    private fun areFieldsFilled(): Boolean {
        val old = accountResetOldPasswordInp.text.toString()
        val new = accountResetPasswordInp.text.toString()
        val conf = accountResetPasswordConfirmInp.text.toString()
        return old.length>=6 && new.length>=6 && conf.length>=6
    }

    /**
     * A mismatch counts only when both fields hold text. It disables the button until the next
     * edit lets the watcher enable it again.
     */
    private fun validateNewPasswords(): Boolean {
        val password = accountResetPasswordInp.text.toString()
        val confirm = accountResetPasswordConfirmInp.text.toString()
        if (password != confirm && password.isNotEmpty() && confirm.isNotEmpty()) {
            accountResetPasswordConfirmInp.error = "Пароли не совпадают"
            accountResetBtn.isEnabled = false
            return false
        }
        return true
    }

    /**
     * Success returns RESULT_OK to the caller and closes the screen.
     */
    override fun showDetails() {
        hideProgress()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * clearSelection reports a wrong old password on that field and leaves the screen open for
     * another try.
     */
    override fun clearSelection() {
        hideProgress()
        accountResetOldPasswordInp.error = "Введен некорректный пароль"
    }

    /**
     * showLoadingState reports a failed connection with a toast, passing 0 as the duration
     * argument.
     */
    override fun showLoadingState() {
        hideProgress()
        showToast("Не удалось соединиться с сервером", 0)
    }
}

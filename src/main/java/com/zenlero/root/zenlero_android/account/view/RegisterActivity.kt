/*
 * Registration screen that collects an email and a password typed twice, checks them on the device
 * and passes them to a RegisterPresenter created in init. Listeners that run when a field loses
 * focus flag a bad email or password format. A shared TextWatcher enables the register button only
 * while all three fields are non-empty, and a click checks that the passwords match before calling
 * register. The presenter reports back through ContentView callbacks, each of which hides the
 * progress state first. The terms and privacy buttons open web pages themed by the dark-theme
 * preference.
 */
package com.zenlero.root.zenlero_android.account.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import app.presenter.ContentView
import app.rx.requireActivityView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.account.model.User
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.PresenterActivity
import com.zenlero.root.zenlero_android.other.webview.WebviewActivity
import app.account.presenter.RegisterPresenter
import app.settings.PrefKey
import extensions.getColorFromAttr

class RegisterActivity: PresenterActivity(), ContentView {
    companion object {
        private val TAG = "#MY ${RegisterActivity::class.java.simpleName}"

        // Host of the terms and privacy pages: the backend's base URL setting (system property
        // app.baseUrl, as for the API), by default the service host.
        private val SERVICE_URL = System.getProperty("app.baseUrl", "http://service.example:8010/")

        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterActivity::class.java))
        }
    }

    private val registerToolbar: Toolbar by requireActivityView(R.id.register_toolbar)
    private val accountRegBtn: Button by requireActivityView(R.id.account_reg_btn)
    private val accountRegEmailInp: MaterialEditText by requireActivityView(R.id.account_reg_email_inp)
    private val accountRegPasswordInp: MaterialEditText by requireActivityView(R.id.account_reg_password_inp)
    private val accountRegPasswordConfirmInp: MaterialEditText by requireActivityView(R.id.account_reg_password_confirm_inp)
    private val btnRegisterTerms: View by requireActivityView(R.id.btnRegisterTerms)
    private val btnRegisterPrivacy: View by requireActivityView(R.id.btnRegisterPrivacy)
    private val accountRegPb: View by requireActivityView(R.id.account_reg_pb)

    /**
     * The presenter is set at construction, before onCreate, so it exists by the time any click
     * handler casts it to RegisterPresenter.
     */
    init {
        presenter = RegisterPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ac_register)
        setupToolbar(registerToolbar)
        setupListeners()
        registerToolbar.navigationIcon?.let {
            DrawableCompat.setTint(it, getColorFromAttr(R.attr.colorPrimary))
        }
        // A click does nothing while the passwords differ. Otherwise register gets the raw field
        // texts, and the spinner replaces the button label until a presenter callback calls
        // hideProgress.
        accountRegBtn.setOnClickListener {
            if (validatePasswords()) {
                (presenter as RegisterPresenter).register(
                    accountRegEmailInp.text.toString(),
                    accountRegPasswordInp.text.toString()
                )
                showProgress()
                hideKeyboard()
            }
        }

        // The theme flag is read once here, so the pages follow the setting as it was when the
        // screen was created. With dark theme off, the terms button opens SERVICE_URL plus
        // offer/light; with it on, offer/dark.
        val mode = App.injector.getPreferences().getBoolean(PrefKey.DarkTheme.key, false)
        btnRegisterTerms.setOnClickListener {
            WebviewActivity.start(this, if (!mode) "${SERVICE_URL}offer/light" else "${SERVICE_URL}offer/dark")
        }
        btnRegisterPrivacy.setOnClickListener {
            WebviewActivity.start(this, if (!mode) "${SERVICE_URL}privacy/light" else "${SERVICE_URL}privacy/dark")
        }
    }

    /**
     * Clears the label and blocks clicks so a second register request cannot be sent while one is
     * pending; hideProgress undoes all three changes.
     */
    override fun showProgress() {
        super.showProgress()
        accountRegPb.visibility = View.VISIBLE
        accountRegBtn.isClickable = false
        accountRegBtn.text = ""
    }

    override fun hideProgress() {
        super.hideProgress()
        accountRegPb.visibility = View.GONE
        accountRegBtn.isClickable = true
        accountRegBtn.text = getString(R.string.register_btn)
    }

    /**
     * Flags a mismatch only when both fields hold text, so an empty confirmation passes. Password
     * abc123 with confirm abc124 returns false and disables the button, while abc123 with an empty
     * confirm returns true. The TextWatcher enables the button again on the next edit.
     */
    private fun validatePasswords(): Boolean {
        val password = accountRegPasswordInp.text.toString()
        val confirm = accountRegPasswordConfirmInp.text!!
        if (password != confirm.toString() && password.isNotEmpty() && confirm.isNotEmpty()) {
            accountRegPasswordConfirmInp.error = "Пароли не совпадают"
            accountRegBtn.isEnabled = false
            return false
        }
        return true
    }

    private fun setupListeners() {
        // Checks the email only when focus leaves the field and the text is non-empty, so an
        // untouched field shows no error.
        accountRegEmailInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                accountRegEmailInp.text.toString().apply {

                    if (this.isNotEmpty()) {
                        if (!User.isValidEmail(this)) {
                            accountRegEmailInp.error = "Введён некорректный email"
                        }
                    }

                }
            }
        }
        // A password shorter than 6 characters gets the length error; only longer ones are passed
        // to User.isValidPassword.
        accountRegPasswordInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                accountRegPasswordInp.text.toString().apply {
                    if (this.length < 6) accountRegPasswordInp.error = "Минимальная длина пароля - 6 символов"
                    else if (!User.isValidPassword(this)) {
                        accountRegPasswordInp.error = "Введён некорректный Пароль"
                    }
                }
            }
        }
        accountRegPasswordConfirmInp.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                validatePasswords()
            }
        }
        // One watcher serves all three fields, so an edit in any of them recomputes the button
        // state from all three.
        val watch = object : TextWatcher {
            override fun afterTextChanged(str: Editable) {
                accountRegBtn.isEnabled = areFieldsFilled()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        accountRegEmailInp.addTextChangedListener(watch)
        accountRegPasswordInp.addTextChangedListener(watch)
        accountRegPasswordConfirmInp.addTextChangedListener(watch)
    }

    private fun areFieldsFilled(): Boolean {
        return accountRegEmailInp.text.toString().isNotEmpty()
                && accountRegPasswordInp.text.toString().isNotEmpty()
                && accountRegPasswordConfirmInp.text.toString().isNotEmpty()
    }

    /**
     * loadMore reports an incorrect email or password and leaves the form open for another try.
     */
    override fun loadMore() {
        hideProgress()
        showToast("Некорректная почта или пароль", 1)
    }

    /**
     * On success the user is told registration worked, and the screen closes, returning to the
     * screen that started it.
     */
    override fun refresh() {
        hideProgress()
        showToast("Вы успешно зарегистрированы!", 1)
        finish()
    }

    override fun showError() {
        hideProgress()
        showToast("Не удалось соединиться с сервером", 1)
    }

    /**
     * showContent keeps the screen open and puts an already-registered error on the email field.
     */
    override fun showContent() {
        hideProgress()
        accountRegEmailInp.error = "Данная почта уже зарегистрирована"
    }
}

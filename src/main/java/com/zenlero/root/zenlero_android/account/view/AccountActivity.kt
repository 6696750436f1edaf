/*
 * Hosts the login screen: it inflates the ac_login layout and places a new LoginFragment into the
 * login_container frame, which handles all login work.
 */
package com.zenlero.root.zenlero_android.account.view

import android.os.Bundle
import android.widget.FrameLayout
import accountview.LoginFragment
import app.rx.requireActivityView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.main.view.BaseActivity

/**
 * Login screen host. It places the login fragment, which builds its own AccountPresenter.
 */
class AccountActivity : BaseActivity() {

    companion object {
        private val TAG = "#MY ${AccountActivity::class.java.simpleName}"
    }

    private val container: FrameLayout by requireActivityView(R.id.login_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_login)

        // Runs after setContentView, because container is looked up in the inflated layout.
        // replace swaps out any fragment the container already holds, so a recreated activity
        // still ends up with a single LoginFragment.
        supportFragmentManager
            .beginTransaction()
            .replace(container.id, LoginFragment())
            .commit()
    }
}

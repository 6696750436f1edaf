package com.zenlero.root.zenlero_android.account.view

import android.os.Bundle
import android.widget.FrameLayout
import accountview.LoginFragment
import views.requireActivityView
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.BaseActivity

/**
 * Login screen host. It builds the account component and places the login fragment with that
 * component's presenter.
 */
class AccountActivity : BaseActivity() {

    companion object {
        private val TAG = "#MY ${AccountActivity::class.java.simpleName}"
    }

    /**
     * Built lazily on first use in onCreate, so the graph gets a live activity through
     * activity(this).
     */
    private val component by lazy {
        App.appComponent.accountComponentBuilder()
            .activity(this)
            .build()
    }

    private val container: FrameLayout by requireActivityView(R.id.login_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ac_login)

        // Runs on every onCreate, including recreation, so any restored fragment in the container
        // is replaced with a new LoginFragment.
        supportFragmentManager
            .beginTransaction()
            .replace(container.id, LoginFragment(component.loginPresenter()))
            .commit()
    }
}

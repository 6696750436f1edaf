/*
 * Base activity for the app's screens that also serves as the ProgressView. It applies a theme
 * before creation and sends the user back through the splash screen when App.foreground is false.
 * It also offers helpers for the toolbar, the keyboard, a progress dialog and toasts. A single
 * ProgressDialog is kept in mProgressDialog: showProgress creates it on first use, hideProgress
 * dismisses it after a delay, and onDestroy dismisses it and drops the reference.
 */
package com.zenlero.root.zenlero_android.activities

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.util.Log
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.ProgressView
import com.zenlero.root.zenlero_android.main.view.SplashActivity
import com.zenlero.root.zenlero_android.utils.ThemeHelper

abstract class AbstractActivity : AppCompatActivity(), ProgressView {

    override fun getCtx(): Context = this

    /**
     * Reads the display size into a Point and returns its y value, the screen height in pixels.
     */
    protected fun getScreenHeight(): Int {
        val windowManager = windowManager
        val display = windowManager.defaultDisplay
        val screenPoint = Point()
        display.getSize(screenPoint)
        return screenPoint.y
    }

    fun hideKeyboard() {
        val view = this.currentFocus
        // Without a focused view there is no window token to pass, so the call does nothing.
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun hideProgress() {
        // Dismissal runs 500 ms later and acts on whatever dialog mProgressDialog holds at that
        // moment, so a showProgress call inside that window is dismissed too.
        Handler().postDelayed({
            if (mProgressDialog != null) {
                mProgressDialog!!.dismiss()
            }

        }, 500)
    }

    /**
     * Subclasses override this to choose the translucent theme in initTheme.
     */
    protected open val isTranslucentStatusBar: Boolean
        get() = false

    protected fun initTheme() {
        setTheme(if (isTranslucentStatusBar) ThemeHelper.translucentTheme(this) else ThemeHelper.defaultTheme(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that views inflated afterwards use it.
        initTheme()
        super.onCreate(savedInstanceState)

        // the app was not started through the splash screen: restart it from there
        if (!App.foreground && this !is AbstractArticleDetailActivity) {
            Log.d("#MY ", "restart app from " + javaClass.simpleName)
            SplashActivity.start(this)
            finish()
            // The process is ended right after the splash start is requested. The return keeps the
            // rest of onCreate from running. Every subclass of AbstractArticleDetailActivity is exempt
            // from this restart.
            System.exit(0)
            return
        }

        // Home-as-up is enabled whenever an action bar exists, and onOptionsItemSelected finishes
        // the activity when that arrow is tapped.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
        mProgressDialog = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes this activity and does not navigate to a declared parent.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setupToolbar(toolbar: Toolbar) {
        // init action bar
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The navigation icon exists only after home-as-up is enabled, and it is tinted white.
        val upArrow = toolbar.navigationIcon
        if (upArrow != null) {
            DrawableCompat.setTint(upArrow, ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * One dialog per activity, reused across showProgress calls and set to null in onDestroy.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun showProgress() {
        // On the first call the dialog is created with the loading message. Later calls dismiss
        // the existing dialog and show it again, so the same instance is reused.
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(this, R.style.MyProgressDialog)
            mProgressDialog!!.setMessage(getString(R.string.loading_in_progress))
        } else {
            mProgressDialog!!.dismiss()
        }
        if (mProgressDialog != null && !mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
    }

    override fun showToast(message: String, length: Int) {
        // Toasts are throttled across the whole app through App.visible. A message that
        // arrives within 2000 ms of the last shown one is dropped, not queued.
        if (!App.visible) {
            App.visible = true
            Toast.makeText(applicationContext, message, length).show()
            Handler().postDelayed({ App.visible = false }, 2000)
        }
    }

    companion object {
        private val TAG = "#MY " + AbstractActivity::class.java.simpleName
    }
}

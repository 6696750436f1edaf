/*
 * Base activity that sets the theme and status bar before creation and sends the process back to
 * the splash screen when App.foreground is false. It also implements ProgressView with one
 * reusable progress dialog and a toast limit shared by all activities. showProgress and
 * hideProgress coordinate through dismissHandler: hiding only schedules dismissRunnable, and a
 * later show cancels it. onDestroy drops the dialog, so a late dismissal finds nothing to close.
 * Subclasses call setupToolbar to get an up arrow, which onOptionsItemSelected turns into
 * finish().
 */
package com.zenlero.root.zenlero_android.main.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.article.detail.view.ArticleDetailActivity2
import extensions.getColorFromAttr
import app.settings.PrefKey
import app.rx.ThemeUtils

abstract class BaseActivity : AppCompatActivity(), ProgressView {

    /**
     * Created on the first showProgress call and reused until onDestroy sets it back to null.
     */
    private var progressDialog: ProgressDialog? = null
    private val dismissHandler = Handler()
    /**
     * Holds a reference to this activity; if it fires after onDestroy it finds progressDialog null
     * and does nothing.
     */
    private val dismissRunnable = Runnable { dismissProgressDialog(this) }
    override fun getCtx(): Context = this

    companion object {
        private val TAG = "#MY ${BaseActivity::class.java.simpleName}"

        private fun resetToastFlag() {
            App.visible = false
        }
        /**
         * Lives in the companion, so it reaches the dialog through the passed activity rather than
         * an implicit this.
         */
        private fun dismissProgressDialog(activity: BaseActivity) {
            val progressDialog = activity.progressDialog
            if (progressDialog != null) {
                progressDialog.dismiss()
            }
        }
    }

    private fun isDarkTheme(): Boolean {
        val prefs = App.injector.getPreferences()
        return prefs.getBoolean(PrefKey.DarkTheme.key, false)
    }

    /**
     * The and with the inverted mask clears only this bit and keeps every other system UI flag;
     * with the bit cleared the status bar icons are drawn light.
     */
    private fun clearLightStatusBar() {
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    private fun setLightStatusBar() {
        window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Zero padding and insets let the toolbar content start at the screen edge. The navigation
     * icon is read after the up arrow is enabled; if it is null, no tint is applied.
     */
    fun setupToolbar(toolbar: Toolbar) {
        toolbar.setPadding(0, 0, 0, 0)
        toolbar.setContentInsetsAbsolute(0, 0)
        this.setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val backArrow = toolbar.navigationIcon
        if (backArrow != null) {
            DrawableCompat.setTint(backArrow, ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Height in pixels of the default display, as Display.getSize reports it.
     */
    protected fun getScreenHeight() =
            windowManager
                    .run {
                        val point = Point()
                        defaultDisplay.getSize(point)
                        point.y
                    }

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val ime = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            ime.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * onCreate calls this before super.onCreate, because the theme has to be set before the window
     * and views are created. A tinted bar takes the theme's backgroundColor and any other bar
     * takes colorPrimary.
     */
    protected fun applyTheme() {
        this.setTheme(ThemeUtils.getThemeResId())
        if (isStatusBarTinted()) {
            applyAdaptiveStatusBar()
            window.statusBarColor = getColorFromAttr(R.attr.backgroundColor)
        } else {
            applyPrimaryStatusBar()
            window.statusBarColor = getColorFromAttr(R.attr.colorPrimary)
        }
    }

    /**
     * Subclasses return false to get a colorPrimary status bar with light icons.
     */
    protected open fun isStatusBarTinted() = true
    protected fun applyPrimaryStatusBar() {
        clearLightStatusBar()
    }

    /**
     * The light status bar flag needs API 23, so older devices keep their flags as they are. A
     * dark theme gets light icons and a light theme gets dark icons.
     */
    protected fun applyAdaptiveStatusBar() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return
        }
        if (isDarkTheme()) {
            clearLightStatusBar()
        } else {
            setLightStatusBar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTheme()
        super.onCreate(savedInstanceState)
        val app = App.foreground

        // The app was not initialized: restart it from the splash screen
        if (!app && this !is SplashActivity && this !is ArticleDetailActivity2) {
            Log.d("#MY ", "restart app from " + this.javaClass.simpleName)
            SplashActivity.start(this)
            this.finish()
            // Ends the process right after starting SplashActivity and finishing this one; the
            // return keeps the remaining setup from running.
            System.exit(0)
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the window, and nulling it turns any
        // pending dismissRunnable into a no-op.
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow enabled in onCreate and setupToolbar finishes this activity instead of
        // navigating to a parent.
        if (id == android.R.id.home) {
            this.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        dismissHandler.removeCallbacks(dismissRunnable)
        // The first call builds a dialog that can't be cancelled. If a dialog already exists, it
        // is dismissed here and shown again by the block below, so every call ends with the dialog
        // showing.
        when {
            progressDialog == null -> {
                progressDialog =
                        ProgressDialog(this, R.style.MyProgressDialog)
                        .apply {
                            setMessage(getString(R.string.loading_in_progress))
                            setCancelable(false)
                        }
            }
            progressDialog != null -> progressDialog?.dismiss()
        }
        progressDialog?.run {
            if (!this.isShowing) {
                this.show()
            }
        }
    }

    override fun hideProgress() {
        // Dismissal runs 500 ms after this call, on the main thread; a showProgress within that
        // time cancels it.
        dismissHandler.removeCallbacks(dismissRunnable)
        dismissHandler.postDelayed(dismissRunnable, 500)
    }


    // Shows at most one toast at a time; the flag is cleared after two seconds
    override fun showToast(message: String, duration: Int) {
        // App.visible is global, so the limit holds across all activities. Messages
        // arriving while it is set are dropped, not queued.
        if (!App.visible) {
            // The flag is set before showing, so any call made before resetToastFlag runs is
            // dropped. The reset is posted on the calling thread's looper 2000 ms later, whatever
            // the duration argument is.
            App.visible = true
            val toast = Toast.makeText(applicationContext, message, duration)
            toast.show()
            Handler().postDelayed({ resetToastFlag() }, 2000)
        }
    }

}

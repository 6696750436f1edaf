/*
 * Supplies the shared fragment-side parts of the ProgressView contract: a lazily created blocking
 * progress dialog, a throttled toast and helpers for the keyboard and a back-arrow toolbar.
 * showProgress and hideProgress share one dialog field and one handler, so a hide is only a
 * delayed dismissal that the next show can cancel. The dialog lives for one view lifetime:
 * onDestroyView dismisses it and drops the reference, and the next showProgress builds a new one.
 * Toast throttling goes through the process-wide App.visible flag, so it is shared with every
 * other user of that flag.
 */
package com.zenlero.root.zenlero_android.main.view

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import utils.DensityUtils

abstract class AbstractFragment : Fragment(), ProgressView {

    /**
     * Returns the fragment's context, which is null while the fragment is not attached, so
     * ProgressView callers must handle null.
     */
    override fun getCtx(): Context? = context

    private var progressDialog: ProgressDialog? = null
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and
     * dismissRunnable runs on that thread.
     */
    private val dismissHandler = Handler()
    /**
     * Reads the field when it runs, so it dismisses whichever dialog is current and does nothing
     * once onDestroyView has cleared it.
     */
    private val dismissRunnable = Runnable { progressDialog?.dismiss() }

    fun hideKeyboard() {
        // The lambda parameter is the fragment's root view, and its window token is what the input
        // method needs; with no view (before onCreateView or after onDestroyView) nothing happens.
        view?.let { activity ->
            ctx?.let { context ->
                val imm = context.getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(activity.windowToken, 0)
            }
        }
    }

    protected fun initToolbarWithBackBtn(activity: AppCompatActivity, toolbar: Toolbar) {
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Read after setDisplayHomeAsUpEnabled, which is what installs the arrow; if it is null
        // there is nothing to tint.
        val upArrow = toolbar.navigationIcon
        // Routes the arrow to the activity's back handling, so MainActivity's back chain decides
        // what happens.
        toolbar.setNavigationOnClickListener { activity.onBackPressed() }
        if (upArrow != null) {
            val ctx = toolbar.context
            DrawableCompat.setTint(upArrow, DensityUtils.getColorFromAttr(ctx, R.attr.colorPrimary))
        }
    }

    /**
     * Any dismissRunnable still pending after this finds null and does nothing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (progressDialog != null)
            progressDialog!!.dismiss()
        progressDialog = null
    }

    override fun hideProgress() {
        // The dialog is only dismissed, not cleared, so a later showProgress reuses the same
        // instance. A showProgress within the 500 ms cancels the pending dismissal.
        dismissHandler.removeCallbacks(dismissRunnable)
        dismissHandler.postDelayed(dismissRunnable, 500)
    }

    override fun showProgress() {
        dismissHandler.removeCallbacks(dismissRunnable)
        // Built only on the first show while attached, and not cancelable, so the user cannot
        // close it with back.
        if (progressDialog == null && activity != null) {
            progressDialog = ProgressDialog(activity, R.style.MyProgressDialog)
            progressDialog!!.setCancelable(false)
            progressDialog!!.setMessage(getString(R.string.loading_in_progress))
        }

        if (activity != null && progressDialog != null)
            progressDialog!!.show()
    }


    override fun showToast(message: String, duration: Int) {
        // Only one toast at a time; the flag is cleared after two seconds
        if (activity != null && !App.visible) {
            App.visible = true
            Toast.makeText(ctx, message, duration).show()
            // The 2000 ms gate does not depend on duration: a LENGTH_LONG toast still frees the
            // flag after 2 s, and calls made while the flag is set are dropped, not queued.
            Handler().postDelayed({ App.visible = false }, 2000)
        }
    }

    companion object {
        private val TAG = "#MY " + AbstractFragment::class.java.simpleName
    }

}

package com.zenlero.root.zenlero_android.fragments

import android.app.Fragment
import android.app.ProgressDialog
import android.os.Handler
import android.widget.Toast
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import ru.pelraro.sporttogether.mvp.views.IView

abstract class AbstractFragment : Fragment(), IView {
    private var mProgressDialog: ProgressDialog? = null
    private val mHandler = Handler()
    private val mDismissRunnable = Runnable { mProgressDialog?.dismiss() }

    override fun showProgressDialog() {
        // The dialog is built once and reused by later calls.
        mHandler.removeCallbacks(mDismissRunnable)
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(activity, R.style.MyProgressDialog).apply {
                setCancelable(false)
                setMessage(getString(R.string.loading_in_progress))
            }
        }
        if (activity != null) {
            mProgressDialog!!.show()
        }
    }

    override fun hideProgressDialog() {
        // The dismissal lands 500 ms later; a show called inside that window cancels the
        // pending dismissal.
        mHandler.removeCallbacks(mDismissRunnable)
        mHandler.postDelayed(mDismissRunnable, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses at once so the dialog does not outlive the fragment's view.
        mProgressDialog?.dismiss()
    }

    override fun showToast(message: String, duration: Int) {
        // App.visible is shared across fragments, so a toast asked for within the interval
        // is dropped, not queued.
        if (activity != null && !App.visible) {
            App.visible = true
            Toast.makeText(activity.applicationContext, message, duration).show()

            // allow the next toast once the interval has passed
            Handler().postDelayed({ App.visible = false }, App.SHOW_TOAST_INTERVAL)
        }
    }


    companion object {
        val TAG = "#MY " + AbstractFragment::class.java.simpleName
    }
}

/*
 * Forwards each activity lifecycle callback to a BasePresenter, always after the superclass has
 * done its own handling. The presenter must be assigned before this onCreate reaches
 * presenter.onCreate, or the lateinit access throws UninitializedPropertyAccessException.
 */
package com.zenlero.root.zenlero_android.main.view

import android.os.Bundle
import app.payment.BasePresenter

abstract class PresenterActivity : BaseActivity() {
    /**
     * Declared open so subclasses can override it with their own presenter.
     */
    protected open lateinit var presenter: BasePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not reached when BaseActivity.onCreate restarts from the splash screen, because
        // System.exit does not return.
        presenter.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        presenter.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }
}

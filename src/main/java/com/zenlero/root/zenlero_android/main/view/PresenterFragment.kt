/*
 * Relays each fragment lifecycle callback to the presenter that the subclass supplies. The
 * fragment's own super method runs first, so the presenter acts once the fragment has entered that
 * state. The presenter is read from onCreate onward, so it must be ready by then.
 */
package com.zenlero.root.zenlero_android.main.view

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.payment.BasePresenter

/**
 * Fragment that forwards its lifecycle to its presenter. Subclasses declare the presenter as
 * `override var presenter: TheirPresenter = ...`.
 */
abstract class PresenterFragment : AbstractFragment() {

    /**
     * A subclass's property initializer runs during construction, before onCreate reads this.
     */
    protected abstract val presenter: BasePresenter

    /**
     * The default does nothing, and nothing here calls it.
     */
    open fun setPresenter(presenter: BasePresenter) {
        // override
    }

    /**
     * Runs once the view is created; subclasses set up their views here.
     */
    open fun onCreateCustom(savedInstanceState: Bundle?) {
        // override
    }

    fun showMessage(msg: String) {
        showToast(msg, Toast.LENGTH_SHORT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.onActivityCreated(savedInstanceState)
    }

    /**
     * Restored view state reaches the presenter through onRestoreInstanceState; the bundle is null
     * on a fresh start.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        presenter.onLowMemory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }
}

package ru.pelraro.sporttogether.activities

import android.os.Bundle

import com.zenlero.root.zenlero_android.fragments.AbstractFragment

import ru.pelraro.sporttogether.mvp.presenters.IPresenter

/**
 * Old fragment base: a subclass sets presenter (in onCreateView); the lifecycle calls are
 * forwarded to it after the matching super call.
 */
abstract class PresenterFragment<T : IPresenter> : AbstractFragment() {

    lateinit var presenter: T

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
}

/*
 * Receives the process-wide ON_STOP event, which follows the stop of the app's last visible
 * activity, after App registers it with ProcessLifecycleOwner.
 */
package com.zenlero.root.zenlero_android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class MainAppLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(source: LifecycleOwner) {
    }

    companion object {
        private val TAG = "#MY " + MainAppLifecycleObserver::class.java.simpleName
    }
}

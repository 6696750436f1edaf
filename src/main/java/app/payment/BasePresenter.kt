package app.payment

import android.content.Intent
import android.os.Bundle

/**
 * Lifecycle hooks forwarded by the screens; every hook is a no-op by default, so presenters
 * override only the calls they handle.
 */
interface BasePresenter {

    fun onCreate(savedInstanceState: Bundle?) {}
    fun onActivityCreated(savedInstanceState: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onPause() {}
    fun onStop() {}
    fun onDestroy() {}
    fun onLowMemory() {}
    fun onSaveInstanceState(outState: Bundle?) {}
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}

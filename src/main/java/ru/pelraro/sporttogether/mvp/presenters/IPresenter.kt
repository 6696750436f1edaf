/*
 * Defines a presenter contract whose lifecycle, activity-result, permission and low-memory
 * callbacks all have empty default bodies, so implementers override only the callbacks they need.
 */
package ru.pelraro.sporttogether.mvp.presenters

import android.content.Intent
import android.os.Bundle

interface IPresenter {

    fun onCreate(args: Bundle?) {}
    fun onStart() {}
    fun onResume() {}
    fun onBackPressed() {}
    fun onDestroy() {}
    fun onPause() {}
    fun onStop() {}
    fun onSaveInstanceState(outState: Bundle?) {}
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {}

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onLowMemory() {}


    fun onPermissionsGranted(requestCode: Int) {}
    fun onPermissionNotGranted(requestCode: Int) {}

    /**
     * Returns a fixed Russian message saying the server could not be reached, unless an
     * implementer overrides it.
     */
    fun notSuccessMessage() : String{
        return "Не удалось соединиться с сервером"
    }
}

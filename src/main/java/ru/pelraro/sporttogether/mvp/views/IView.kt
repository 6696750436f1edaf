/*
 * Declares view operations: showing and hiding a progress dialog, and toasts that default to
 * Toast.LENGTH_SHORT.
 */
package ru.pelraro.sporttogether.mvp.views

import android.widget.Toast

interface IView {
    fun showProgressDialog()
    fun hideProgressDialog()
    fun showToast(message: String, duration: Int = Toast.LENGTH_SHORT)

}

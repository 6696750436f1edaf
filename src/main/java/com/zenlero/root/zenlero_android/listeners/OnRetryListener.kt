/*
 * Callback contract for objects that can repeat a failed action.
 */
package com.zenlero.root.zenlero_android.listeners

interface OnRetryListener {
    fun onRetry()
}

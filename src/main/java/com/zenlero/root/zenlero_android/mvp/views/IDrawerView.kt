/*
 * Callbacks that let a drawer react to losing the network and to syncing with it.
 */
package com.zenlero.root.zenlero_android.mvp.views

interface IDrawerView {

    fun noNetwork()
    fun syncedWithNetwork()
}

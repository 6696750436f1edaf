/*
 * Clears the pending-sync mark in the local favorite repository on a worker thread, ignoring the
 * intent's contents. FavoriteSyncService sets that mark when the server answers with code 101.
 */
package com.zenlero.root.zenlero_android.article

import android.app.IntentService
import android.content.Intent
import android.util.Log
import app.realm.FavoriteRepository
import com.zenlero.root.zenlero_android.app.App

class FavoriteUnsyncOnLogoutService : IntentService(FavoriteUnsyncOnLogoutService::class.java!!.getSimpleName()) {

    private val favoriteStorage: FavoriteRepository = FavoriteRepository()

    init {
        App.injector.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        Log.d(TAG, "unsync on logout started")
        favoriteStorage!!.clearPendingSync()
    }

    companion object {
        private val TAG = "#MY " + FavoriteUnsyncOnLogoutService::class.java.simpleName
    }
}

package app.core

import app.article.model.FavoritesSyncManager
import appinfo.LaunchCountManager

/**
 * Work done once per process start: counts the launch and starts the planned favourites sync.
 */
class Startup(private val launchCountManager: LaunchCountManager,
              private val favoritesSyncManager: FavoritesSyncManager) {

    fun start() {
        launchCountManager.incrementLaunchCount()
        favoritesSyncManager.startPlannedSync()
    }
}

package app.core

import appinfo.LaunchCountManager

/**
 * Work done once per process start: counts the launch.
 */
class Startup(private val launchCountManager: LaunchCountManager) {

    fun start() {
        launchCountManager.incrementLaunchCount()
    }
}

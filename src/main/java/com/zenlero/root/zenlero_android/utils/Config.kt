/*
 * Holds app-wide constant values shared by other code.
 */
package com.zenlero.root.zenlero_android.utils

object Config {

    val YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY"
    val REALM_SCHEMA_VERSION: Long = 2
}

/*
 * Wraps a numeric code, an optional message and a nullable list of SyncedFavoriteModel entries.
 */
package com.zenlero.root.zenlero_android.net.response

import com.zenlero.root.zenlero_android.article.model.SyncedFavoriteModel

import java.util.ArrayList

data class FavoriteResponse(val code: Int, val message: String?, val data: ArrayList<SyncedFavoriteModel>?)

/*
 * Retrofit calls that read and sync the user's favourites. Both name the user only through the
 * uuid header and return a FavoriteResponse.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.main.model.ReqFavoriteSync
import com.zenlero.root.zenlero_android.net.response.FavoriteResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

interface FavoriteApi {
    @GET("user/favorites")
    fun getFavorites(@Header("uuid") uuid: String): Observable<FavoriteResponse>

    /**
     * Sends the ReqFavoriteSync as the request body alongside the uuid header.
     */
    @POST("user/favorites")
    fun syncFavorites(@Header("uuid") uuid: String,
               @Body favoriteSyncModel: ReqFavoriteSync): Observable<FavoriteResponse>
}

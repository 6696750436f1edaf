/*
 * Retrofit declarations for account actions: registration, sign-in, password change, sign-out,
 * profile lookup, restore links and purchases. Most calls carry the str header, the uuid header or
 * both, and most return a UserResponse as an RxJava Observable.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.account.model.EmailPass
import com.zenlero.root.zenlero_android.account.model.OldNewPass
import com.zenlero.root.zenlero_android.main.model.ReqSubscription
import com.zenlero.root.zenlero_android.net.response.StrResponse
import com.zenlero.root.zenlero_android.net.response.UserResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface UserApi {
    @POST("user/check")
    fun checkStr(): Observable<StrResponse>

    /**
     * str is nullable here, and Retrofit omits the header when it is null.
     */
    @POST("user/reg")
    fun shortRegister(@Header("str") str: String?): Observable<UserResponse>

    /**
     * uuid defaults to null, in which case the request carries only the str header.
     */
    @POST("user/fullreg")
    fun registerByEmail(@Body body: EmailPass,
                        @Header("str") str: String,
                        @Header("uuid") uuid: String? = null): Observable<UserResponse>

    @POST("user")
    fun authorize(@Body body: EmailPass): Observable<UserResponse>

    @POST("user/password")
    fun resetPassword(@Body body: OldNewPass,
                      @Header("uuid") uuid: String): Observable<UserResponse>

    /**
     * Returns the raw ResponseBody rather than a parsed UserResponse.
     */
    @DELETE("user")
    fun unauthorize(@Header("uuid") uuid: String): Observable<ResponseBody>

    @GET("user")
    fun getUserInfo(@Header("uuid") uuid: String): Observable<UserResponse>

    /**
     * A GET that passes the email as a query parameter next to the str header.
     */
    @GET("user/restore")
    fun sendRestoreLink(@Header("str") str: String,
                        @Query("email") email: String): Observable<UserResponse>

    @POST("user/purchase/android")
    fun purchase(@Header("str") str: String,
                 @Header("uuid") uuid: String,
                 @Body data: ReqSubscription): Observable<UserResponse>
}

/*
 * Retrofit declarations for YoMoney payments: reading the active payment, updating it, creating a
 * purchase and checking its status. Each call returns a YoMoneyResponse as an RxJava Observable.
 * Every call sends the uuid header, and all but getActivePayment also send str.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.account.model.UpdatePayment
import com.zenlero.root.zenlero_android.main.model.YoMoneyReqSubscription
import com.zenlero.root.zenlero_android.net.response.YoMoneyResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface YoMoneyApi {
    @GET("user/yomoney")
    fun getActivePayment(@Header("uuid") uuid: String): Observable<YoMoneyResponse>

    @POST("user/yomoney")
    fun updatePayment(@Header("str") str: String,
                      @Header("uuid") uuid: String,
                      @Body data: UpdatePayment): Observable<YoMoneyResponse>

    @POST("user/yomoney/create")
    fun yomoneyPurchase(@Header("str") str: String,
                        @Header("uuid") uuid: String,
                        @Body data: YoMoneyReqSubscription): Observable<YoMoneyResponse>

    /**
     * The payment to check is chosen by paymentId in the query string, so each call looks up one
     * payment.
     */
    @GET("user/yomoney/status")
    fun yomoneyStatus(@Header("str") str: String,
                      @Header("uuid") uuid: String,
                      @Query("paymentId") paymentId: String): Observable<YoMoneyResponse>
}

/*
 * Retrofit declarations for init info, config, interest logging and raw file downloads, each
 * returned as an RxJava Observable.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.main.model.ConfigModel
import com.zenlero.root.zenlero_android.main.model.InterestModel
import com.zenlero.root.zenlero_android.net.response.InitResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url
import rx.Observable

interface CommonApi {
    @GET("init")
    fun getInitInfo(): Observable<InitResponse>

    @GET("config")
    fun getConfig(): Observable<ConfigModel>

    @GET
    fun loadFile(@Url url: String): Observable<ResponseBody>

    @POST("interest")
    fun logInterest(@Body interestModel: InterestModel): Observable<ResponseBody>
}

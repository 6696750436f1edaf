/*
 * Declares one Retrofit GET on the author path, returning an AuthorResponse as an RxJava
 * Observable.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.net.response.AuthorResponse
import retrofit2.http.GET
import rx.Observable

interface AuthorApi {
    @GET("author")
    fun getAuthors(): Observable<AuthorResponse>
}

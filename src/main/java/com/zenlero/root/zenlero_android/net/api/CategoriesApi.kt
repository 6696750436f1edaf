/*
 * Declares one Retrofit GET on the category path, returning a CategoryResponse as an RxJava
 * Observable.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.net.response.CategoryResponse
import retrofit2.http.GET
import rx.Observable

interface CategoriesApi {
    @GET("category")
    fun getAll(): Observable<CategoryResponse>
}

/*
 * Retrofit declarations for article endpoints; each returns an ArticlesResponse as an RxJava
 * Observable. All calls except openArticle are GETs on the same article path and differ only in
 * their query parameters. Overloads such as getPopular and getRecomendations just leave parameters
 * out.
 */
package com.zenlero.root.zenlero_android.net.api

import com.zenlero.root.zenlero_android.article.model.ViewedArticle
import com.zenlero.root.zenlero_android.net.response.ArticlesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable

interface ArticlesApi {
    @GET("article")
    fun getPopular(@Query("popular") popular: Int,
                   @Query("lastDays") lastDays: Int): Observable<ArticlesResponse>
    @GET("article")
    fun getPopular(@Query("popular") popular: Int): Observable<ArticlesResponse>

    /**
     * ids goes out as a single query value, so the caller must format the whole list into one
     * string.
     */
    @GET("article")
    fun getByIds(@Query("ids") ids: String): Observable<ArticlesResponse>

    @GET("article")
    fun getRecomendations(@Query("recommendations") recomendations: Int,
                          @Query("idCurrentArticle") idCurrentArticle: Int,
                          @Query("idCategory") idCategory: Int): Observable<ArticlesResponse>

    @GET("article")
    fun getRecomendations(@Query("recommendations") recomendations: Int): Observable<ArticlesResponse>

    @GET("article")
    fun getSearched(@Query("partName") partName: String): Observable<ArticlesResponse>

    /**
     * For example, getArticlesPortion(0, 20, false) requests
     * article?startWith=0&count=20&onlyWithVideo=false. A null uuid leaves the header out and a
     * null idAuthor leaves that parameter out.
     */
    @GET("article")
    fun getArticlesPortion(@Query("startWith") startWith: Int,
                           @Query("count") count: Int,
                           @Query("onlyWithVideo") withVideo: Boolean,
                           @Header("uuid") uuid: String? = null,
                           @Query("idAuthor") idAuthor: Int? = null) : Observable<ArticlesResponse>

    @GET("article")
    fun getArticlesOfCategoryPortion(@Query("startWith") startWith: Int,
                                     @Query("count") count: Int,
                                     @Query("idCategory") idCategory: Int,
                                     @Header("uuid") uuid: String? = null): Observable<ArticlesResponse>

    /**
     * The os parameter is fixed in the path and is sent with every request.
     */
    @GET("article/advert?os=2")
    fun getAdverts(): Observable<ArticlesResponse>

    /**
     * Retrofit's converter serializes the ViewedArticle as the request body.
     */
    @POST("article/opened")
    fun openArticle(@Body viewedArticle: ViewedArticle): Observable<ArticlesResponse>
}

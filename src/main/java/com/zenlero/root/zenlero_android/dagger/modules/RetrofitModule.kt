/*
 * Dagger module that gives the app one shared Retrofit and one shared Gson. provideGson builds a
 * lenient Gson, which Dagger injects into provideRetrofit. provideRetrofit builds an OkHttp client
 * with 10-second read, write and connect timeouts, a logging interceptor that logs nothing and a
 * Stetho network interceptor, then pairs it with RxJava call adapters and the Gson converter.
 */
package com.zenlero.root.zenlero_android.dagger.modules

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class RetrofitModule {

    private val BASE_URL = "http://api.example:8010/"

    private val READ_TIMEOUT: Long = 10
    private val WRITE_TIMEOUT: Long = 10
    private val CONNECT_TIMEOUT: Long = 10

    @Provides @Singleton
    fun provideRetrofit(gson: Gson): Retrofit {
        val logInterceptor = HttpLoggingInterceptor()
        // Level NONE keeps the interceptor in the chain but silent, and raising the level turns on
        // request logging.
        logInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val okBuilder = OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
        // Added as a network interceptor, Stetho sees requests as they go over the wire, after the
        // application interceptors have run.
        okBuilder.networkInterceptors().add(StethoInterceptor())

        val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okBuilder.build())
                .baseUrl(BASE_URL)
                .build()

        return retrofit
    }

    @Provides @Singleton
    fun provideGson(): Gson = GsonBuilder().setLenient().create();
}

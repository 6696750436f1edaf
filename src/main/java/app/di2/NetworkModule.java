/*
 * Builds the HTTP stack for the backend: an OkHttpClient with 10-second timeouts and a logging
 * interceptor, and a Retrofit on that client that returns RxJava 1 types and parses JSON with a
 * lenient Gson. provideRetrofit reads the base URL and creates the Gson itself instead of taking
 * them as parameters.
 */
package app.di2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * HTTP client and Retrofit of the backend API. The base URL is a setting: the system property
 * app.baseUrl, by default the backend's address.
 */
public final class NetworkModule {
    private static final String BASE_URL = "http://api.example:8010/";

    /**
     * All three timeouts are in seconds, as TimeUnit.SECONDS sets them when the client is built.
     */
    private static final long READ_TIMEOUT = 10;
    private static final long WRITE_TIMEOUT = 10;
    private static final long CONNECT_TIMEOUT = 10;

    public final String provideBaseUrl() {
        return System.getProperty("app.baseUrl", BASE_URL);
    }

    public final OkHttpClient provideHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // At Level.NONE the interceptor logs nothing; a higher level logs requests and responses.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        return new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .build();
    }

    public final Retrofit provideRetrofit(OkHttpClient client) {
        // Retrofit rejects a base URL whose path does not end in '/', so an app.baseUrl value
        // needs the trailing slash.
        return new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(provideGson()))
                .client(client)
                .baseUrl(provideBaseUrl())
                .build();
    }

    public final Gson provideGson() {
        // Lenient mode lets Gson accept JSON it would otherwise reject, such as unquoted names.
        return new GsonBuilder().setLenient().create();
    }
}

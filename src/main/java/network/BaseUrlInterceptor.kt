/*
 * Sends requests that carry a uuid header or contain /user in their URL to the fixed API base;
 * other requests pass through unchanged.
 */
package network

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BaseUrlInterceptor: Interceptor {
    companion object {
        private val TAG:String = "#MY ${BaseUrlInterceptor::class.java.simpleName}"
    }

    private fun hasUuidOrUserPath(request: Request): Boolean {
        return request.headers().names().contains("uuid") || request.url().toString().contains("/user")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (hasUuidOrUserPath(request)) {
            val origin = request.url().toString()
            val url = origin.replace("https://api.example/api/v1/", "")
            val httpUrl = "https://api.example/api/v1/" + url
            request = request.newBuilder().url(httpUrl).build()
        }

        return chain.proceed(request)
    }
}

/*
 * Redirects outgoing OkHttp requests to the Bhutan server when the stored country preference is
 * BHUTHAN, and passes every other request through unchanged. intercept reads the preference again
 * for each request, so a change of country applies to the next call without rebuilding the client.
 * buildNewUrl rewrites the path and query onto bhuthanUrl. If the rewritten string does not parse,
 * intercept falls back to the original request.
 */
package com.samsung.blind.data

import com.samsung.blind.data.model.entity.AppCountry
import com.samsung.blind.data.preference.AppPreference
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

class HostSelectionInterceptor (
        private val preference: AppPreference,
        private val apiUrl : String,
        private val bhuthanUrl : String
) : Interceptor {

    @Volatile
    private var host: String? = null

    fun setHost(host: String) {
        this.host = host
    }

    // Rebases the request path (without the "/api/v1/" prefix) and its query onto the Bhutan server URL
    private fun buildNewUrl(oldUrl : HttpUrl) : String {
        // For example, "/api/v1/book/12" becomes "book/12". Concatenation only yields a valid URL
        // if bhuthanUrl ends with a slash. Every occurrence of the prefix is removed, not only the
        // leading one.
        val path = oldUrl.encodedPath.replace("/api/v1/", "")
        // A missing or blank query gives an empty suffix, so no dangling "?" is added. For
        // example, "page_index=1" becomes "?page_index=1".
        val query = oldUrl.encodedQuery
                ?.takeIf { it.isNotBlank() }
                ?.let { "?$it" }
                ?: ""

        return "$bhuthanUrl$path$query"
    }
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val newUrl = if (preference.country == AppCountry.BHUTHAN) buildNewUrl(request.url) else null
        if (newUrl != null) {
            // toHttpUrlOrNull returns null for a string that is not a valid HTTP URL. In that case
            // the request continues unchanged instead of throwing.
            val httpUrl = newUrl.toHttpUrlOrNull()
            if (httpUrl != null) {
                val newRequest = request.newBuilder().url(httpUrl).build()
                return chain.proceed(newRequest)
            }
        }
        return chain.proceed(request)
    }

}

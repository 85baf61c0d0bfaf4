package interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call under tag: method, URL and text body (JSON, form, text) of the request, then
 * code, time and body of the response. Bodies are read from copies, so the call is unchanged;
 * other bodies (files, multipart) are logged by size only.
 */
class LogInterceptor(private val tag: String) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        Log.d(tag, "--> ${request.method} ${request.url} ${describe(request.body)}")
        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.e(tag, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        val body = if (isText(response.body?.contentType())) response.peekBody(MAX_LOGGED_BYTES).string() else ""
        Log.d(tag, "<-- ${response.code} ${request.url} (${tookMs}ms) $body")
        return response
    }

    private fun describe(body: RequestBody?): String = when {
        body == null -> ""
        isText(body.contentType()) && !body.isOneShot() -> Buffer().also { body.writeTo(it) }.readUtf8()
        else -> "(${body.contentLength()}-byte body)"
    }

    private fun isText(type: MediaType?): Boolean = type != null &&
        (type.type == "text" || "json" in type.subtype || type.subtype == "x-www-form-urlencoded")

    private companion object {
        const val MAX_LOGGED_BYTES = 64L * 1024
    }
}

package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Adds a Cookie header from the session handler to each request that does not carry the MethodMarker
 * marker.
 */
class CookieInterceptor : Interceptor, KoinComponent {

    private val sessionHandler: SessionHandler by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!RequestMarkers.hasMarker(request, MethodMarker::class.java)) {
            // Blocks the OkHttp thread until the session handler returns; a null result sends the
            // request unchanged.
            val cookieString = runBlocking(EmptyCoroutineContext) {
                sessionHandler.get()
            }
            var newRequest: Request? = null
            cookieString?.let {
                newRequest = request.newBuilder()
                    .addHeader("Cookie", it.keyValuePair)
                    .build()
            }
            return if (newRequest != null) chain.proceed(newRequest!!) else chain.proceed(request)
        } else {
            return chain.proceed(request)
        }
    }

}

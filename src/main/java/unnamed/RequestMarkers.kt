package unnamed

import okhttp3.Request
import retrofit2.Invocation

/**
 * Reads the marker annotations of the API method behind a request (Retrofit tags each request
 * with its [Invocation]).
 */
object RequestMarkers {
    @JvmStatic
    fun hasMarker(request: Request, marker: Class<out Annotation>): Boolean =
        request.tag(Invocation::class.java)?.method()?.isAnnotationPresent(marker) == true
}

package unnamed

import kotlin.LazyThreadSafetyMode
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent

object HeaderInterceptor : Interceptor, KoinComponent {

  /**
   * Resolved once on first use under a lock, then shared by every request.
   */
  private val storedSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsFactory(this))

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val customContentType = request.headers["content-language"]
    // Requests marked with either marker type get no JSON Content-Type header.
    val isWithoutContentType =
        RequestMarkers.hasMarker(request, MethodMarker2::class.java) || RequestMarkers.hasMarker(request, RequestMarker::class.java)
    with(request.newBuilder()) {
      if (!isWithoutContentType) addHeader("Content-Type", "application/json")
      // A content-language header already on the request is kept; the stored content language is added
      // only when it is absent.
      customContentType ?: addHeader("content-language", storedSettings.contentLanguage)
      addHeader("Accept", "*/*")
      addHeader("x-app-platform", "android")
      // The settings are resolved even when a content-language header was already present.
      storedSettings
      addHeader("x-app-version", "1.11.0")
      return chain.proceed(build())
    }
  }
}

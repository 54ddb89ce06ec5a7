package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the session cookie that the server last set (ApiResponseMappingInterceptor stores it,
 * CookieInterceptor sends it back).
 */
class SessionHandler {
    private val lock = Mutex()
    private var cookie: AuthKeyWithToken? = null

    suspend fun put(cookie: AuthKeyWithToken) = lock.withLock { this.cookie = cookie }

    suspend fun get(): AuthKeyWithToken? = lock.withLock { cookie }
}

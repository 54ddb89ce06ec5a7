package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the session cookie that the server last set (ApiResponseMappingInterceptor stores it,
 * CookieInterceptor sends it back), or the one kept at sign-in that DeferredLauncher hands on.
 */
class SessionHandler : DataSink {
    private val lock = Mutex()
    private var cookie: AuthKeyWithToken? = null

    suspend fun put(cookie: AuthKeyWithToken) = lock.withLock { this.cookie = cookie }

    /** The session cookie kept at sign-in ([AuthDataSource.execute]) is the one sent from now on (DeferredLauncher). */
    override fun transit(result: Any?) {
        if (result is AuthKeyWithToken) runBlocking { put(result) }
    }

    suspend fun get(): AuthKeyWithToken? = lock.withLock { cookie }
}

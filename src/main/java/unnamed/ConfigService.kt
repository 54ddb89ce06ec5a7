package unnamed

/** Where the live socket connects. */
interface ConfigService {
    fun getWebSocketUrl(): String
}

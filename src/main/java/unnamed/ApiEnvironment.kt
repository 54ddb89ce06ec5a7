package unnamed

/**
 * Where the operator's REST API lives. The base URL is a setting: the system property
 * [BASE_URL_SETTING] (the stand-in server in stubs/ sets it to its own address); without it the
 * app keeps its configured host.
 */
class ApiEnvironment(val baseUrl: String) {

    companion object {
        const val BASE_URL_SETTING = "pelvevan.api.baseUrl"
        const val DEFAULT_BASE_URL = "https://api.example/"
        /** Where the address service's requests go instead of the outside host it names (the stand-in sets it). */
        const val ADDRESS_URL_SETTING = "pelvevan.address.baseUrl"
        /** The live socket's address (ConfigService), where the app connects instead of its configured host (the stand-in sets it). */
        const val SOCKET_URL_SETTING = "pelvevan.socket.url"

        /** Reads the setting each time, so a server started later is still found. */
        fun fromSettings(): ApiEnvironment =
            ApiEnvironment(System.getProperty(BASE_URL_SETTING)?.takeIf { it.isNotBlank() } ?: DEFAULT_BASE_URL)
    }
}

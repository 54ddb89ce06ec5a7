package unnamed

/** The operator's host, as ScopedFactory hands it to the game screens' HostParser: the API base URL setting. */
object HostConfig {
    val host: String get() = ApiEnvironment.fromSettings().baseUrl
}

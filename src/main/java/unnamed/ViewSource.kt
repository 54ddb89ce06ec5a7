package unnamed

/** The SDK that App.onCreate starts unless AppSettings disables it. */
interface ViewSource {
    fun initialize()
}

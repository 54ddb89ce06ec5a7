package unnamed

/** The title a screen shows above an error's message. */
interface GlobalErrorMapper {
    fun resolveErrorMessage(screen: BaseScreen<*, *>, e: Throwable): String?
}

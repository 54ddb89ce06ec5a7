package unnamed

/** Errors of the navigation args classes. */
object ErrorHelper {
    /** An argument type that a bundle can't carry. */
    @JvmStatic
    fun reportUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

package unnamed

/**
 * The failure the navigation arguments raise for a value that cannot go into a Bundle (neither
 * Parcelable nor Serializable nor an enum), under the several names their callers use.
 */
object ErrorReporter {
    @JvmStatic fun report(message: String): Nothing = throw UnsupportedOperationException(message)
    @JvmStatic fun fail(message: String): Nothing = report(message)
    @JvmStatic fun reportError(message: String): Nothing = report(message)
    @JvmStatic fun reportUnsupported(message: String): Nothing = report(message)
    @JvmStatic fun reportUnsupportedType(message: String): Nothing = report(message)
    @JvmStatic fun throwUnsupported(message: String): Nothing = report(message)
    @JvmStatic fun unsupported(message: String): Nothing = report(message)
}

/** The args classes' failure for a missing or null argument, in the top-level form they call. */
fun throwIllegal(message: String): Nothing = throw IllegalArgumentException(message)

/** [ErrorReporter.throwUnsupported] in the top-level form the args classes call. */
fun throwUnsupported(message: String): Nothing = ErrorReporter.report(message)

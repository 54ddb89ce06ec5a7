package unnamed

/** [message] when the value was refused, else an empty text, for a field's error line. */
fun ValidationResult?.messageOrEmpty(message: String): String =
    if (this is ValidationResult.Invalid || this is ValidationResult.Failure) message else ""

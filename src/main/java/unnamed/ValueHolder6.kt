package unnamed

/**
 * The payload is exposed as-is, with no copy or validation.
 */
class ValueHolder6(
        val value: Payload,
) {
    /** The payload under the name the play limits screen reads it. */
    val repository: Payload get() = value
}

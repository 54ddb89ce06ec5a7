package unnamed

/**
 * The payload is exposed as-is, with no copy or validation.
 */
class ValueHolder6(
        val value: Payload,
)

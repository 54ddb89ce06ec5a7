/*
 * Value holder pairing a code string with an enabled flag. Two instances are equal only when both
 * fields match, and hashCode mixes the same two fields as the code hash times 31 plus the Boolean
 * hash, so equal instances always hash alike.
 */
package unnamed

class NotificationType(
    val code: String,
    val enabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationType) {
            return false
        }
        if (code != other.code) {
            return false
        }
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = result * 31 + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationType(code=$code, enabled=$enabled)"
    }
}

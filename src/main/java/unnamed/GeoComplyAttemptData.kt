package unnamed

data class GeoComplyAttemptData(
    val currentAttempt: Int
) {
    // The maximum number of attempts is fixed at 3.
    override fun hashCode(): Int = currentAttempt.hashCode() * 31 + 3.hashCode()

    override fun toString(): String = "GeoComplyAttemptData(currentAttempt=$currentAttempt, maxAttempts=3)"
}

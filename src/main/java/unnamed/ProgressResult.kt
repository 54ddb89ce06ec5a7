package unnamed

/**
 * Result states emitted while progress is collected.
 */
sealed class ProgressResult {
    /**
     * Collectors that skip only InProgress treat Idle as a final value.
     */
    object Idle : ProgressResult()

    /**
     * Progress is still running.
     */
    data class InProgress(
        val isInitialOrLongTimeExpired: Boolean,
    ) : ProgressResult()

    object Pending : ProgressResult()

    object Completed : ProgressResult()
}

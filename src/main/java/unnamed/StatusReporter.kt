package unnamed

/**
 * Callback receiving an [ExclusionReason].
 */
interface StatusReporter {
    /**
     * Receives the exclusion reason for this result.
     */
    fun onResult(reason: ExclusionReason)

    /** The name most callers use for [onResult]. */
    fun report(reason: ExclusionReason) = onResult(reason)
}

package unnamed

/**
 * Runs a Snackbar auto-dismiss job.
 */
class AutoDismissLambda(
    private val snackbar: sd9?,
    private val durationAdjuster: DurationAdjuster?
) {
    /**
     * Waits for the snackbar's duration, adjusted when an adjuster is given, then dismisses it.
     */
    suspend fun run() {
        // A null snackbar returns at once, with no wait and no dismiss.
        val snack = snackbar ?: return
        val duration = snack.duration
        val hasAction = snack.b() != null
        // Base duration in milliseconds for each duration kind
        val baseDurationMs = when (duration.ordinal) {
            0 -> 4000L
            1 -> 10000L
            2 -> Long.MAX_VALUE
            else -> {
                // An unknown duration kind is reported and the snackbar is left undismissed.
                IllegalStateReporter.report()
                return
            }
        }
        // The adjuster also gets whether the snackbar has an action.
        val adjustedDuration = durationAdjuster?.adjust(baseDurationMs, hasAction) ?: baseDurationMs
        DelayUtil.delay(adjustedDuration)
        snack.dismiss()
    }
}

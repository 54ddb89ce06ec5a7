package unnamed

/**
 * Represents the state of the timer.
 */
sealed class TimerState {
    /**
     * No elapsed or remaining time is tracked while stopped.
     */
    object Stopped : TimerState()

    /**
     * The timer is currently running.
     * @property elapsedSeconds Seconds elapsed so far.
     * @property remainingSeconds Seconds remaining.
     */
    data class Active(
        val elapsedSeconds: Long,
        val remainingSeconds: Long,
    ) : TimerState()

    /**
     * Reached after the run ends; carries no counts.
     */
    object Finished : TimerState()
}

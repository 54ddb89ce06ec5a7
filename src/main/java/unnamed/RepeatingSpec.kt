package unnamed

/**
 * Repeats [repeatingAnim] indefinitely. With [RepeatMode.Restart] every period starts over;
 * otherwise odd repetitions play backwards.
 */
class RepeatingSpec<T : AnimationVector>(
    private val repeatingAnim: AnimationSpec2<T>,
    private val repeatMode: RepeatMode
) : VectorizedSpec<T> {

    override fun isPeriodic(): Boolean = true

    /**
     * Reports Long.MAX_VALUE so the animation never finishes.
     */
    override fun getDurationNanos(initialValue: T, targetValue: T, initialVelocity: T) = Long.MAX_VALUE

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: T,
        targetValue: T,
        initialVelocity: T
    ): T {
        val playTime = getPlayTimeWithinPeriod(playTimeNanos)
        val wrappedVal = getWrappedValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        return repeatingAnim.getValueFromNanos(
            playTime, initialValue, targetValue, wrappedVal
        )
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: T,
        targetValue: T,
        initialVelocity: T
    ): T {
        val playTime = getPlayTimeWithinPeriod(playTimeNanos)
        val wrappedVal = getWrappedValue(playTimeNanos, initialValue, initialVelocity, targetValue)
        return repeatingAnim.getVelocityFromNanos(
            playTime, initialValue, targetValue, wrappedVal
        )
    }

    fun getPlayTimeWithinPeriod(playTime: Long): Long {
        // negative playTime isn't really expected, but treating it equivalent to playTime = 0.
        if (playTime + startOffset <= 0) return 0L
        val playTimeWithOffset = playTime + startOffset
        // With a 300 ms period, a play time of 700 ms gives 2 repeats and 100 ms into the period.
        // In reverse mode, 400 ms gives 1 repeat, played backwards at 600 - 400 = 200 ms.
        val repeats = playTimeWithOffset / period
        return when {
            // Realign start and play time when repeatMode is Restart, or the current repetition
            // is even
            repeatMode == RepeatMode.Restart ||
                repeats % 2 == 0L -> playTimeWithOffset - repeats * period
            // Odd repetition in reverse mode plays backwards
            else -> (repeats + 1) * period - playTimeWithOffset
        }
    }

    fun getWrappedValue(
        playTime: Long,
        beginVal: T,
        initialVelocity: T,
        endVal: T
    ): T {
        // Past the first period, the inner spec's velocity at the end of one period is used as
        // the initial velocity. Before that, the caller's velocity is used.
        return if (playTime + startOffset > period) {
            repeatingAnim.getVelocityFromNanos(
                period - startOffset, beginVal, endVal, initialVelocity
            )
        } else initialVelocity
    }

    // Length of one repetition (delay plus duration) in nanoseconds.
    private val period: Long =
        (repeatingAnim.delayMillis + repeatingAnim.durationMillis) * 1_000_000L

    private val startOffset: Long =
        0L
}

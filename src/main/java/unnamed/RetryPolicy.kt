package unnamed

/** The retries of the casino lobby's refresh; a fresh fetch starts them over. */
interface RetryPolicy {
    fun reset()
}

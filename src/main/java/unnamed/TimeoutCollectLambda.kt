package unnamed

/**
 * Starts collecting progress, waits 300 ms, notifies the host and reports whether the
 * collected result is [ProgressResult.Completed].
 */
internal class TimeoutCollectLambda(
    private val `this$0`: TimeoutHost,
) {
    suspend fun invoke(scope: ContextHolder): Boolean {
        // Collection starts before the 300 ms wait, so states emitted meanwhile are still seen.
        val job = startAsync(scope, null, CollectProgressLambda(`this$0`)::invoke, 3)
        delay(300L)

        `this$0`.progressSource.onDelayElapsed()

        // Idle or Pending also yields false.
        return job.await() == ProgressResult.Completed
    }
}

package unnamed

/**
 * Launches [RetryLambda] in [scope] when [source] is ready and reports whether it did.
 */
class StartIfReadyLambda(
    val source: SchedulerState,
    val scope: LaunchScope
) : () -> Boolean {
    override fun invoke(): Boolean {
        // When the source is not ready, nothing is launched and false is returned.
        if (source.isReady()) {
            // The two nulls and the flag value 3 go to the launcher unchanged.
            CoroutineLauncher.launch(
                this.scope,
                null, null,
                RetryLambda(this.source, null),
                3
            )
            return true
        }
        return false
    }
}

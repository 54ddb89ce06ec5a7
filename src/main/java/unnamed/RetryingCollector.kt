package unnamed

/**
 * Loads a result from [flow] for the given flag. When loading fails, the failure is wrapped in a
 * [FailedResult] that carries [maxRetries] if the flag is false, or else the store's current version.
 * The flag is returned alongside the result.
 */
class RetryingCollector(
    val flow: VersionedStore<Any>,
    val maxRetries: Int,
) {
    suspend operator fun invoke(flag: Boolean): Pair<LoadResult, Boolean> {
        val result: LoadResult = try {
            // A Throwable from loading or from the cast is caught here and turned into a
            // FailedResult instead of propagating.
            VersionedStore.load(flow, flag) as LoadResult
        } catch (t: Throwable) {
            if (!flag) {
                FailedResult<Any?>(maxRetries, t)
            } else {
                // The version is only read on failure with the flag set, so a successful load
                // never queries it.
                val source = flow.versionSource()
                FailedResult<Any?>(source.getVersion(), t)
            }
        }
        return result to flag
    }
}

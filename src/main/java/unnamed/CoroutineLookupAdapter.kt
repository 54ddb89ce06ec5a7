/*
 * Makes one suspending fetch call to the wrapped source and copies its minimum supported version,
 * current version and url into a new VersionInfo.
 */
package unnamed

/**
 * Maps the result of [VersionSource.fetch] to a [VersionInfo].
 */
class CoroutineLookupAdapter(private val lookupSource: VersionSource) :
    SuspendingFetcher {

    override suspend fun fetch(query: String): VersionInfo {
        val result = lookupSource.fetch(query)
        return VersionInfo(
            minimumSupportedVersion = result.minimumSupportedVersion,
            currentVersion = result.currentVersion,
            url = result.url,
        )
    }
}

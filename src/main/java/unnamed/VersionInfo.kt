package unnamed

/** The operator's version info: the lowest version code it still serves, its latest and where to get it. */
data class VersionInfo(
    val minimumSupportedVersion: Int,
    val currentVersion: Int,
    val url: String?,
)

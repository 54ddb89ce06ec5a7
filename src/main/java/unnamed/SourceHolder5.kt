package unnamed

/**
 * Holds a [LocalLimitsDataSource].
 *
 * @property source The [LocalLimitsDataSource].
 */
class SourceHolder5(
    val source: LocalLimitsDataSource
)

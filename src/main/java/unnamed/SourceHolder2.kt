package unnamed

/**
 * Holds a single SourceType value.
 */
class SourceHolder2(val source: SourceType)

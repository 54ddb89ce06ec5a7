package unnamed

/**
 * Holds a single SourceType value.
 */
class SourceHolder2(val source: SourceType)

/** The same holder under the name the verify screen takes its microphone permission check by. */
typealias Wrapper2 = SourceHolder2

/*
 * Computes DEFAULT_CONCURRENCY once, on first use of FlowConstants, via
 * SystemPropertyReader.readLong and toInt.
 */
package unnamed

internal object FlowConstants {
    val DEFAULT_CONCURRENCY: Int = SystemPropertyReader.readLong(
        16L,
        1L,
        Int.MAX_VALUE.toLong(),
        "kotlinx.coroutines.flow.defaultConcurrency"
    ).toInt()
}

/*
 * A single-method interface that a lambda can implement; it maps a source, a Long index and an Int
 * data index to an Int.
 */
package unnamed

public fun interface IndexResolver {

    public fun resolveIndex(source: IndexSource, index: Long, dataIndex: Int): Int
}

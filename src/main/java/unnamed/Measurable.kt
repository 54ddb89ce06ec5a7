/*
 * A ColumnIndexer that can also create a DrawScope2 from a Long value.
 */
package unnamed

interface Measurable : ColumnIndexer {
    fun createSession(value: Long): DrawScope2
}

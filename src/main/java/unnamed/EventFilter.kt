/*
 * A single-method predicate deciding whether an EventSource.Event is accepted.
 */
package unnamed

interface EventFilter {

    fun accepts(event: EventSource.Event): Boolean
}

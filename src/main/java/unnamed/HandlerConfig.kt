/*
 * Pairs an EventSink2 with an AccountRepository as two read-only properties.
 */
package unnamed

class HandlerConfig(val eventSink: EventSink2, val repository: AccountRepository)

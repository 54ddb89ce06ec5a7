/*
 * Wraps one SourceType value in a holder that can't be reassigned.
 */
package unnamed

internal class SourceHolder(val source: SourceType)

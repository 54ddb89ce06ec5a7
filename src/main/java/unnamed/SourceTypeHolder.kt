/*
 * Wraps a single SourceType value in an immutable holder.
 */
package unnamed

class SourceTypeHolder(val source: SourceType)

/*
 * Wraps one Repository reference in an immutable internal holder.
 */
package unnamed

internal class SourceHolder7(val source: Repository)

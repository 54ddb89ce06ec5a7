/*
 * Extends NodeLifecycle with a readable value that may be null.
 */
package unnamed

internal interface ValueProvider2 : NodeLifecycle {
    val value: Any?
}

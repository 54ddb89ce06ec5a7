/*
 * Holds a single WrappedSource, given at construction.
 */
package unnamed

class ScopeWrapper(val source: WrappedSource)

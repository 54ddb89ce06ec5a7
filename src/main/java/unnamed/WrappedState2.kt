/*
 * Holds a single InnerState and can be constructed only within this module.
 */
package unnamed

internal class WrappedState2 internal constructor(val inner: InnerState)

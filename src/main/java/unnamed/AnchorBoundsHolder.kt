/*
 * Wraps an AnchorBounds in its own type, exposed as delegate.
 */
package unnamed

class AnchorBoundsHolder(val delegate: AnchorBounds)

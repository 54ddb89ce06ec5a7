/*
 * Holds a single DelayScheduler reference, exposed as the public delegate property.
 */
package unnamed

class NonNullHolder(
    val delegate: DelayScheduler
)

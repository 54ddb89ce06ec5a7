/*
 * Holds a log tag for ConstraintTracker, created once through Logger3.
 */
package unnamed

object ConstraintTrackerTags {
    @JvmField
    val tag = Logger3.createLogTag("ConstraintTracker")
}

/*
 * Holds the prefixed logger tag used by the battery-not-low tracker.
 */
package unnamed

object BatteryNotLowTags {
    val BATTERY_NOT_LOW_TAG = androidx.work.Logger.tagWithPrefix("BatteryNotLowTracker")
}

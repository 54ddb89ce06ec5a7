/*
 * isAvailableAt treats a clock that has no availability check as unavailable and returns false.
 */
package unnamed

object NullableGateUtils {
    val nullProvider = cc3(NullSupplier)

    fun isAvailableAt(clock: Clock, timestamp: Long): Boolean {
        val check = clock.availabilityCheck()
        return check?.invoke(timestamp) ?: false
    }
}

package unnamed

/** Whether a biometric login can be offered on this device. */
object BiometricSupport {
    fun isAvailable(state: AvailabilityState): Boolean = state == AvailabilityState.Available
}

package unnamed

/** Whether biometric authentication can be used on the device. */
sealed class AvailabilityState {
    fun isAvailable(): Boolean = this == Available

    data object Available : AvailabilityState()

    /** The hardware is there but no biometric is enrolled. */
    data object MissingSetup : AvailabilityState()

    data object NotAvailable : AvailabilityState()
}

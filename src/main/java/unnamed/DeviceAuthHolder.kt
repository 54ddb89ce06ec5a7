package unnamed

/** Whether the device can authenticate the player with biometrics now, as [store] finds it. */
class DeviceAuthHolder(private val store: ConfigStore) {
    val value: AvailabilityState get() = store.state
}

package unnamed

class DelayedAction2(val target: LocationCheckViewModel) {
    suspend operator fun invoke() {
        // Pauses first, so the location status request runs only after Delays.delay(3000) returns.
        Delays.delay(3000)
        target.requestLocationStatus()
    }
}

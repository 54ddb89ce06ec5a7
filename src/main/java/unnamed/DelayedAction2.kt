package unnamed

import kotlinx.coroutines.delay

class DelayedAction2(val target: LocationCheckViewModel) {
    suspend operator fun invoke() {
        // Pauses first, so the location status request runs only after delay(3000) returns.
        delay(3000)
        target.requestLocationStatus()
    }
}

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * How many GeoComply checks have failed in a row for the signed-in player; the lobby stops asking
 * for another check after the third.
 */
class GeoComplyStatusProvider {
    private val data = MutableStateFlow<GeoComplyAttemptData?>(GeoComplyAttemptData(0))

    val geoComplyData: StateFlow<GeoComplyAttemptData?> = data.asStateFlow()

    fun onCheckFailed() {
        data.value = GeoComplyAttemptData((data.value?.currentAttempt ?: 0) + 1)
    }

    fun onCheckPassed() {
        data.value = GeoComplyAttemptData(0)
    }
}

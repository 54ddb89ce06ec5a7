/*
 * Holds a no-op event observer only under Robolectric and null otherwise; the value is computed
 * once, when the object loads.
 */
package unnamed

import android.os.Build
import java.util.Locale

internal object RobolectricDetector {

    @JvmStatic
    val robolectricStub: EventObserver? = run {
        val isRobolectric = Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
        if (isRobolectric) {
            object : EventObserver() {
                override fun onEvent(event: EventLog.Entry) {}
            }
        } else null
    }
}

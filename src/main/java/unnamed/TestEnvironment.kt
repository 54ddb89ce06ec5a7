package unnamed

import android.os.Build
import java.util.Locale

/**
 * Utility to detect the Robolectric test environment.
 */
object TestEnvironment {
    /**
     * Returns true if tests are running inside Robolectric.
     * Typically, Build.FINGERPRINT is "robolectric" in Robolectric environment.
     */
    val isRobolectric: Boolean = Build.FINGERPRINT.lowercase(Locale.ROOT) == "robolectric"
}

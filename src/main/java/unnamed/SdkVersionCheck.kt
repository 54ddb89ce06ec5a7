package unnamed

import android.os.Build

/**
 * Helper class for API 34 checks
 */
object SdkVersionCheck {
    /**
     * Read once when the object is first used; SDK_INT is fixed while the process runs.
     */
    val isSdk34OrLater: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
}

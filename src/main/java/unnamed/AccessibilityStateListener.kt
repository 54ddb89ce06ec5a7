/*
 * Mirrors the result of SwitchAccessDetector.hasSwitchAccess into Compose state: every
 * accessibility-services change re-queries the manager and writes the answer, so readers of
 * stateFlow recompose, and it reads false until the first callback.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AccessibilityStateListener(switchAccessDetector: SwitchAccessDetector) :
    AccessibilityServicesStateChangeListener {
    val stateFlow: MutableState<Boolean> = mutableStateOf(false)

    override fun onAccessibilityServicesStateChanged(manager: AccessibilityManager) {
        val enabled: Boolean = SwitchAccessDetector.Companion.hasSwitchAccess(manager)
        stateFlow.value = enabled
    }
}

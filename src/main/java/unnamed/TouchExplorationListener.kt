/*
 * Copies the accessibility manager's touch exploration callbacks into Compose state, so
 * composables that read touchExplorationEnabled recompose when it changes. It reads false until
 * the first callback arrives.
 */
package unnamed

import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

// Tracks whether touch exploration is enabled
class TouchExplorationListener : AccessibilityManager.TouchExplorationStateChangeListener {
    var touchExplorationEnabled by mutableStateOf(false)

    override fun onTouchExplorationStateChanged(isEnabled: Boolean) {
        touchExplorationEnabled = isEnabled
    }
}

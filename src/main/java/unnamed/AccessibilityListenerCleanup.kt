/*
 * Unregisters the listeners held by a SwitchAccessDetector from an AccessibilityManager when
 * invoked, so the object can serve as a no-argument cleanup callback.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityListenerCleanup(
    private val serviceListener: SwitchAccessDetector,
    private val accessibilityManager: AccessibilityManager
) : () -> Unit {
    override fun invoke() {
        val listener = serviceListener
        accessibilityManager.removeAccessibilityStateChangeListener(listener)
        // The touch-exploration listener is optional, and a null one is skipped.
        listener.servicesListener?.let {
            accessibilityManager.removeTouchExplorationStateChangeListener(it)
        }
        // The services-state listener is removed only on API 33 (TIRAMISU) and above, through the
        // registrar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listener.switchAccessListener?.let {
                SwitchAccessDetector.ServicesStateListenerRegistrar.removeServicesStateListener(accessibilityManager, it)
            }
        }
    }
}

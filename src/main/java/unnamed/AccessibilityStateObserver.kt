/*
 * Reacts to lifecycle events, and on resume only, connects an accessibility state object to the
 * system AccessibilityManager. For the main listener and for each optional sub-listener, it first
 * copies the manager's current value into that listener's state and then registers the listener.
 * This way readers see the present state before any change callback arrives. Switch-access
 * tracking is added only on API 33 and above.
 */
package unnamed

import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle

internal class AccessibilityStateObserver(
    private val accessibilityState: SwitchAccessDetector,
    private val manager: AccessibilityManager
) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val servicesListener = accessibilityState
            val manager = manager

            servicesListener.enabledState.value = manager.isEnabled
            manager.addAccessibilityStateChangeListener(servicesListener)

            val touchListener = servicesListener.servicesListener
            // A null touch listener skips both the seeding and the registration.
            if (touchListener != null) {
                touchListener.touchExplorationEnabled.value = manager.isTouchExplorationEnabled
                manager.addTouchExplorationStateChangeListener(touchListener)
            }

            if (Build.VERSION.SDK_INT >= 33) {
                val switchAccessListener = servicesListener.switchAccessListener
                if (switchAccessListener != null) {
                    switchAccessListener.stateFlow.value = SwitchAccessDetector.hasSwitchAccess(manager)
                    SwitchAccessDetector.ServicesStateListenerRegistrar.addServicesStateListener(manager, switchAccessListener)
                }
            }
        }
    }
}

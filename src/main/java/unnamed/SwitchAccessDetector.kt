/*
 * A Boolean State that reports whether switch-style accessibility input is active. enabledState
 * follows the manager's enabled flag through onAccessibilityStateChanged. value combines that flag
 * with the touch-exploration listener and, from API 33, the switch-access listener. The registrar
 * adds and removes services-state listeners, and hasSwitchAccess scans the enabled services.
 */
package unnamed

import android.accessibilityservice.AccessibilityServiceInfo
import android.os.Build
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityServicesStateChangeListener

class SwitchAccessDetector : AccessibilityManager.AccessibilityStateChangeListener, State<Boolean> {

    /**
     * Starts as false, so value reads false until the first state callback arrives.
     */
    val enabledState = StateFactory.mutableOf(false)

    val servicesListener: TouchExplorationListener?
    val switchAccessListener: AccessibilityStateListener?

    init {
        servicesListener = TouchExplorationListener()
        // Below API 33 this listener is null, so value can become true only through touch
        // exploration.
        if (Build.VERSION.SDK_INT >= 33) {
            switchAccessListener = AccessibilityStateListener(this)
        } else {
            switchAccessListener = null
        }
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        enabledState.value = enabled
    }

    override val value: Boolean
        get() {
            // A disabled manager overrides both listeners; touch exploration is checked before the
            // switch-access flow.
            if (!enabledState.value) return false
            if (servicesListener?.touchExplorationEnabled?.value == true) return true
            return switchAccessListener?.stateFlow?.value ?: false
        }

    object ServicesStateListenerRegistrar {
        @JvmStatic
        fun addServicesStateListener(
            manager: AccessibilityManager,
            listener: AccessibilityServicesStateChangeListener,
        ) {
            // addAccessibilityServicesStateChangeListener is an API 33 platform method.
            manager.addAccessibilityServicesStateChangeListener(listener)
        }

        @JvmStatic
        fun removeServicesStateListener(
            manager: AccessibilityManager,
            listener: AccessibilityServicesStateChangeListener,
        ) {
            manager.removeAccessibilityServicesStateChangeListener(listener)
        }
    }

    companion object {
        @JvmStatic
        fun hasSwitchAccess(manager: AccessibilityManager): Boolean {
            // Only generic-feedback services are scanned. The first whose settingsActivityName
            // contains "SwitchAccess" returns true, and services with a null name are skipped.
            val enabledServices = manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_GENERIC)
            for (info in enabledServices) {
                if (info.settingsActivityName?.contains("SwitchAccess") == true) {
                    return true
                }
            }
            return false
        }
    }
}

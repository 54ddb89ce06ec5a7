/*
 * Extends LifecycleHolder with one property, onBackPressedDispatcher, typed as SessionManager.
 */
package unnamed

interface BackDispatcherOwner : LifecycleHolder {
    val onBackPressedDispatcher: SessionManager
}

/*
 * Holds the state of one back stack entry built from NavEntryData: its destination, arguments, id,
 * saved state, a lifecycle registry and a saved-state controller. On its first call, updateState
 * attaches the saved-state registry and restores it. On every call, it sets the registry's state
 * to the lower of the requested lifecycle state and maxLifecycle.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.enableSavedStateHandles

class NavBackStackEntry(entry: NavEntryData) {
    /**
     * Guards the one-time attach and restore in updateState. It is never reset, so saved state is
     * restored at most once per object.
     */
    var savedStateRegistryAttached: Boolean = false

    val entry: NavEntryData = entry
    val destination: NavDestination = entry.destination
    val arguments: Bundle? = entry.arguments
    var lifecycleState: Lifecycle.State = entry.lifecycleState
    val stateOwner: SavedStateOwner? = entry.stateOwner
    val id: String = entry.id
    val savedState: Bundle? = entry.savedState
    val savedStateRegistryController: SavedStateRegistryController =
        SavedStateRegistryController(
            SavedStateFactory(
                entry,
                SavedStateInit(entry, 1)
            )
        )
    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(entry)
    var maxLifecycle: Lifecycle.State = Lifecycle.State.INITIALIZED
    val defaultFactory: SavedStateViewModelFactory =
        lazy(ViewModelInit(1)).value as SavedStateViewModelFactory
    val savedStateHandle: Lazy<SavedStateHandle> = lazy(SavedStateProviderInit())

    fun copyArguments(): Bundle? {
        if (arguments == null) {
            return null
        }
        // Filling an empty bundle with putAll copies the top-level keys, so callers can change the
        // result without touching the stored arguments. Nested values are still shared.
        val bundle = BundleFactory2.bundleOf(*arrayOf())
        bundle.putAll(arguments)
        return bundle
    }

    fun updateState() {
        if (!savedStateRegistryAttached) {
            savedStateRegistryController.impl.performAttach()
            savedStateRegistryAttached = true
            if (stateOwner != null) {
                entry.enableSavedStateHandles()
            }
            // Restore comes only after the attach and, for an entry with a state owner, after
            // saved-state handles are enabled.
            savedStateRegistryController.performRestore(savedState)
        }
        // Clamps by enum order: lifecycleState RESUMED with maxLifecycle STARTED sets STARTED, and
        // CREATED with STARTED sets CREATED. Since maxLifecycle starts at INITIALIZED, the
        // registry stays INITIALIZED until maxLifecycle is raised.
        if (lifecycleState.ordinal < maxLifecycle.ordinal)  {
            lifecycleRegistry.currentState = lifecycleState
        } else {
            lifecycleRegistry.currentState = maxLifecycle
        }
    }

    override fun toString(): String = NavEntryData::class.simpleName + "(" + id + ") destination=" + destination

    class SavedStateViewModel(handle: SavedStateHandle) : ViewModel() {
        val handle: SavedStateHandle = handle
    }
}

/*
 * Function object with two behaviors chosen by type. For 0 or 1 it flips a Boolean held in a
 * MutableValue and returns Unit. For any other type it builds a HostNavController for a
 * NavHostFragment: it attaches the fragment's lifecycle, binds a back-stack view model from the
 * fragment's store, registers dialog and fragment navigators, restores saved controller state,
 * registers providers under the same saved-state keys, then sets a graph from the saved or
 * argument graph id. Each failure on that path logs or fails and returns null.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlin.collections.ArrayDeque

public class NavHostInitializer : () -> Any? {
    /**
     * Selects the branch in invoke: 0 and 1 toggle a Boolean, any other value builds a controller.
     */
    val type: Int
    val target: Any

    /**
     * target must be a NavHostFragment when type is neither 0 nor 1, and otherwise a MutableValue
     * holding a Boolean; a mismatch makes the cast in invoke throw.
     */
    public constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    override fun invoke(): Any? {
        if (type != 0 && type != 1) {
            val fragment = target as NavHostFragment
            val context = fragment.getContext()
            // Without an attached context no controller can be built, so this logs and returns
            // null.
            if (context == null) {
                Logger2.error("NavController cannot be created before the fragment is attached")
                return null
            }
            val navController = HostNavController(context)
            val impl = navController.impl
            val lifecycleObserver = impl.lifecycleObserver
            val navigatorProvider = impl.navigatorProvider
            // Runs only when the owner changes, so a repeated call with the same fragment leaves
            // both lifecycles untouched.
            if (fragment != impl.lifecycleOwner) {
                val previousOwner = impl.lifecycleOwner
                if (previousOwner != null) {
                    val lifecycle = previousOwner.lifecycle
                    if (lifecycle != null) {
                        lifecycle.c(lifecycleObserver)
                    }
                }
                impl.lifecycleOwner = fragment
                fragment.getLifecycle().a(lifecycleObserver)
            }
            val viewModelStore = fragment.getViewModelStore()
            val currentViewModel = impl.viewModel
            val factory = BackStackViewModelFactory.FACTORY
            val extras = ViewModelExtras.Empty
            val provider = ViewModelResolver(viewModelStore, factory, extras)
            val modelClass = BackStackViewModel::class
            val modelName = modelClass.qualifiedName
            // qualifiedName is null for local and anonymous classes, which leaves no name to build
            // the key from.
            if (modelName == null) {
                Requirements.fail("Local and anonymous classes can not be ViewModels")
                return null
            }
            // Attach the view model store only when it differs from the current one
            if (currentViewModel != provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelName)) {
                // The view model cannot be swapped once the back queue has entries; this logs and
                // returns null instead.
                if (!impl.backQueue.isEmpty()) {
                    Logger2.error("ViewModelStore should be set before setGraph call")
                    return null
                }
                val newProvider = ViewModelResolver(viewModelStore, factory, extras)
                val newModelClass = BackStackViewModel::class
                val newModelName = newModelClass.qualifiedName
                if (newModelName == null) {
                    Requirements.fail("Local and anonymous classes can not be ViewModels")
                    return null
                }
                impl.viewModel = newProvider.get(newModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + newModelName)
            }
            // The dialog navigator is registered before the fragment navigator, and both use the
            // child fragment manager.
            navigatorProvider.addNavigator(FragmentDialogNavigator(fragment.requireContext(), fragment.getChildFragmentManager()))
            // The container id is the fragment's id, or a fixed id when the fragment's id is 0 or
            // -1.
            val fragmentNavigator = androidx.navigation.fragment.FragmentNavigator(fragment.requireContext(), fragment.getChildFragmentManager(), if (fragment.getId() == 0 || (fragment.getId() == -1)) 2131428296 else fragment.getId())
            navigatorProvider.addNavigator(fragmentNavigator)
            // Null when nothing was saved under this key, which skips the whole restore block.
            val bundle = fragment.getSavedStateRegistry().a("android-support-nav:fragment:navControllerState")
            if (bundle != null) {
                // Sets the context's class loader on the bundle before any nested bundles are read
                // from it.
                bundle.setClassLoader(context.getClassLoader())
                val backStackStates = impl.backStackStates
                // A key that is present but holds no bundle goes to keyNotFound; a missing key
                // leaves nothing to restore.
                impl.navigatorStateToRestore = if (bundle.containsKey("android-support-nav:controller:navigatorState")) (bundle.getBundle("android-support-nav:controller:navigatorState") ?: SavedStateErrors.keyNotFound("android-support-nav:controller:navigatorState")) else null
                impl.backStackToRestore = if (bundle.containsKey("android-support-nav:controller:backStack")) BundleUtils.getBundleList(bundle, "android-support-nav:controller:backStack").toTypedArray() else null
                // Cleared before refilling so entries from an earlier restore do not linger.
                backStackStates.clear()
                // The two arrays are read in parallel, so backStackIds must be at least as long as
                // destIds or get throws; an empty string is stored as null, e.g. ids [5, 7] with
                // ["", "a"] map 5 to null and 7 to "a".
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds") && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                    val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds") ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackDestIds")
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds") ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackIds")
                    var index = 0
                    for (destId in destIds) {
                        val s = backStackIds.get(index)
                        impl.backStackMap.put(destId, (if (!(s == "")) s else null))
                        index++
                    }
                }
                // Each listed key has its own entry holding a list of saved entry bundles; keys
                // without that entry are skipped.
                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val stateKeys = bundle.getStringArrayList("android-support-nav:controller:backStackStates") ?: SavedStateErrors.keyNotFound("android-support-nav:controller:backStackStates")
                    for (key in stateKeys) {
                        if (bundle.containsKey("android-support-nav:controller:backStackStates:" + key)) {
                            val states = BundleUtils.getBundleList(bundle, "android-support-nav:controller:backStackStates:" + key)
                            // The deque is filled front to back, keeping the saved order.
                            val array = ArrayDeque<BackStackEntryState>(states.size)
                            for (index in 0 until states.size) {
                                array.addLast(BackStackEntryState(states.get(index)))
                            }
                            backStackStates.put(key, array)
                        }
                    }
                }
                // Reading with defaults false, then true, separates a stored false from a missing
                // key, which gives null; the elvis below still turns both into false.
                val deepLinkHandled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                var flag: Boolean? = deepLinkHandled
                if (!deepLinkHandled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) {
                    flag = null
                }
                navController.deepLinkHandled = flag ?: false
            }
            // The same key read above is passed to c together with a provider wrapping this
            // controller.
            fragment.getSavedStateRegistry().c("android-support-nav:fragment:navControllerState", NavControllerStateProvider(navController))
            // When present, a saved graph id is written into fragment.c before the provider for
            // that key is passed.
            val graphIdState = fragment.getSavedStateRegistry().a("android-support-nav:fragment:graphId")
            if (graphIdState != null) {
                fragment.c = graphIdState.getInt("android-support-nav:fragment:graphId")
            }
            fragment.getSavedStateRegistry().c("android-support-nav:fragment:graphId", GraphIdStateProvider(fragment))
            val graphId = fragment.c
            val graphInflater = navController.graphInflater
            // A nonzero fragment.c wins; otherwise the arguments' graph id is used with the start
            // destination arguments, and if both are 0 no graph is set. For example, c = 0 with
            // argument id 42 inflates graph 42.
            if (graphId != 0) {
                // No start destination arguments are passed when the graph comes from fragment.c.
                impl.setGraph((graphInflater.value as GraphInflater).inflate(graphId), null as Bundle?)
            } else {
                val arguments = fragment.getArguments()
                var argumentGraphId = 0
                if (arguments != null) {
                    argumentGraphId = arguments.getInt("android-support-nav:fragment:graphId")
                }
                var startDestinationArgs = null as Bundle?
                if (arguments != null) {
                    startDestinationArgs = arguments.getBundle("android-support-nav:fragment:startDestinationArgs")
                }
                if (argumentGraphId != 0) {
                    impl.setGraph((graphInflater.value as GraphInflater).inflate(argumentGraphId), startDestinationArgs)
                }
            }
            // The controller is returned whether or not a graph was set.
            return navController
        }
        // For types 0 and 1, a value that is not a Boolean makes the cast below throw.
        @Suppress("UNCHECKED_CAST")
        val state = target as MutableValue<Any?>
        // Every call writes the negated value, so true becomes false and false becomes true.
        state.value = !(state.value as Boolean)
        return Unit
    }
}

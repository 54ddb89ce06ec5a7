package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The nav controller of the graph a fragment is shown in. */
object NavigationExtensions {
    @JvmStatic fun navControllerOf(fragment: Fragment): NavController = fragment.findNavController()
}

/** Leaves [fragment] for the screen before it, or for [destinationId]; as [NavigationHelper.navigateBack]. */
fun NavigationHelper.navigateFrom(navController: NavController, fragment: Fragment, destinationId: Int?) =
    navigateBack(navController, fragment, destinationId)

/** Observes screen state for as long as the fragment's view lives. */
object LifecycleObservers {
    @JvmStatic fun <T> observe(fragment: Fragment, liveData: LiveData<T>, onChanged: (T) -> Unit) =
        fragment.observeInFragment(liveData, onChanged)
}

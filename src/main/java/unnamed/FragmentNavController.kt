package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.navController(): NavController? {
    // Find the nearest NavHostFragment
    var fragment: Fragment? = this
    while (fragment != null) {
        if (fragment is NavHostFragment) {
            return fragment.navController
        }
        val primaryNavigationFragment =
            fragment.parentFragmentManager.primaryNavigationFragment
        // A NavHostFragment set as primary navigation fragment in this manager also counts, even
        // when it is not an ancestor.
        if (primaryNavigationFragment is NavHostFragment) {
            return primaryNavigationFragment.navController
        }
        // parentFragment is null at the top level, which ends the walk.
        fragment = fragment.parentFragment
    }

    // If the Fragment doesn't have a NavHostFragment parent, see if the current view was previously set
    val rootView = view
    if (rootView != null) {
        return rootView.findNavController()
    }
    // For Dialogs, fall back to the dialog window's decor view
    val decorView = (this as? DialogFragment)?.dialog?.window?.decorView
    if (decorView != null) {
        return decorView.findNavController()
    }
    // The failure is reported rather than thrown, and callers get null.
    CrashLogger.report("Fragment $this does not have a NavController set")
    return null
}

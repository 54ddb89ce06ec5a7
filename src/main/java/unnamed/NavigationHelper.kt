package unnamed

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/**
 * Navigation guarded against stale taps: a navigation whose action or destination the current
 * screen doesn't have (a second tap after the first has already moved on) is ignored instead of
 * throwing.
 */
object NavigationHelper {

    /** True when [id] is an action of the current destination or a destination of the graph. */
    @JvmStatic
    fun canNavigate(navController: NavController, id: Int): Boolean =
        navController.currentDestination?.getAction(id) != null || hasDestination(navController, id)

    /** True when the graph is, or holds, destination [destinationId] (a pop up to the graph pops all it holds). */
    @JvmStatic
    fun hasDestination(navController: NavController, destinationId: Int): Boolean =
        runCatching { navController.graph.let { it.id == destinationId || it.findNode(destinationId) != null } }.getOrDefault(false)

    @JvmStatic
    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions? = null) {
        if (canNavigate(navController, directions.actionId)) {
            navController.navigate(directions.actionId, directions.arguments, navOptions)
        }
    }

    /** Goes to destination or action [id] with [args] when the current screen can reach it. */
    @JvmStatic
    @JvmOverloads
    fun navigate(navController: NavController, id: Int, args: Bundle? = null) {
        if (canNavigate(navController, id)) navController.navigate(id, args)
    }

    /**
     * Goes back one screen, or to [destinationId] when given. When the graph has nothing to pop,
     * the sheet that hosts it is dismissed, or else the activity is finished.
     */
    @JvmStatic
    @JvmOverloads
    fun navigateBack(navController: NavController, fragment: Fragment, destinationId: Int? = null) {
        val popped = if (destinationId != null) {
            navController.popBackStack(destinationId, false)
        } else {
            navController.popBackStack()
        }
        if (popped) return
        var parent = fragment.parentFragment
        while (parent != null && parent !is DialogFragment) parent = parent.parentFragment
        if (parent is DialogFragment) parent.dismiss() else fragment.activity?.finish()
    }

    @JvmStatic
    fun popBackStack(navController: NavController, fragment: Fragment, destinationId: Int? = null) =
        navigateBack(navController, fragment, destinationId)
}

/*
 * Finds a navigation controller by walking from a view up through its View parents. It takes the
 * first non-null result ViewTagReader gives for any of them.
 */
package unnamed

import android.view.View

public object NavControllerFinder {

    /**
     * Returns the [NavigationController] set for this view.
     */
    @JvmStatic
    public fun findNavController(view: View): NavigationController? {
        return generateSequence(view) { (it.parent as? View) }
            .mapNotNull { ViewTagReader.read(it) }
            .firstOrNull()
            ?: run {
                // Reached when no view in the chain yields a controller; null is returned only if
                // illegalState returns normally.
                ErrorHelper.illegalState("View ", view, " does not have a NavController set")
                null
            }
    }
}

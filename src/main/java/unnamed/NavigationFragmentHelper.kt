/*
 * Checks a fragment manager for route fragments whose nested nav host chain lacks the pending and
 * main destinations. hasPendingFragment applies hasCustomDestination to each fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object NavigationFragmentHelper {
    /**
     * Whether [host] holds a route fragment whose navigation chain has neither the
     * pending nor the main destination.
     */
    @JvmStatic
    fun hasPendingFragment(host: androidx.fragment.app.FragmentManager): Boolean {
        val fragmentCollection = host.fragments
        // The isEmpty check short-circuits; a count above zero means at least one route fragment
        // failed hasCustomDestination.
        return !fragmentCollection.isEmpty()
                && fragmentCollection.count { entry ->
            (entry is ScreenRouter.RouteMarker || entry is RouteContainer) && !entry.hasCustomDestination()
        } > 0
    }

    @JvmStatic
    fun Fragment.hasCustomDestination(): Boolean {
        // A fragment that is neither route type never counts as having the destination.
        if (this !is ScreenRouter.RouteMarker && this !is RouteContainer) return false
        val navHost = this.childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Starts from the entry reached through the nav host and generates a chain with
        // ParentStep, matching each destination id. Any null along the way gives false through the
        // == true comparison.
        return (navHost as? NavHostFragment)
            ?.k()
            ?.b_4
            ?.f()
            ?.let { entry ->
                SequenceBuilders
                    .generate(ParentStep(1), entry)
                    ?.map { (it as RouteEntry).destination.id }
                    ?.any { it == R.id.pendingFragment || it == R.id.mainFragment }
            } == true
    }
}

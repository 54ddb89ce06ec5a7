package unnamed

import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/**
 * Listens to the nested host of [AuthWithDynamicRegistrationBottomSheet]: on each new screen the
 * sheet's root asks for its insets again, so its padding (full screen or not, by the top screen)
 * follows the screen shown.
 */
class AuthDestinationChangedListener(private val sheet: AuthWithDynamicRegistrationBottomSheet) :
    NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        sheet.binding?.root?.let(ViewCompat::requestApplyInsets)
    }
}

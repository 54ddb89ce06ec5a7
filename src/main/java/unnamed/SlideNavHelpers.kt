package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/** Navigates along [directions] with the screen sliding in from [direction]; a stale tap is ignored. */
fun NavController.navigateWithAnimation(directions: NavDirections, direction: SlideDirection) =
    NavigationHelper.navigate(this, directions, slideNavOptions(direction, null, false, this))

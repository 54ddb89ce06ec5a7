package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.pelvevan.app.R

/** The side a new screen slides in from; going back slides the other way. StyleApplier2 picks
 * its animations by ordinal: RIGHT is 0, LEFT is 1. */
enum class SlideDirection { RIGHT, LEFT }

/**
 * Options that slide the next screen in from [direction]. With [popUpTo] the back stack is popped
 * to that destination first ([inclusive] pops it too); [navController] is the controller that
 * will navigate with them.
 */
fun slideNavOptions(
    direction: SlideDirection,
    popUpTo: Int?,
    inclusive: Boolean,
    navController: NavController,
): NavOptions = slideNavOptionsWithPopUp(direction, popUpTo, inclusive, false, navController)

/** As [slideNavOptions]; [saveState] keeps the state of the popped screens for a later return. */
fun slideNavOptionsWithPopUp(
    direction: SlideDirection,
    popUpTo: Int?,
    inclusive: Boolean,
    saveState: Boolean,
    navController: NavController,
): NavOptions {
    val builder = NavOptions.Builder()
    when (direction) {
        SlideDirection.RIGHT -> builder
            .setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left).setPopExitAnim(R.anim.slide_out_right)

        SlideDirection.LEFT -> builder
            .setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_left)
    }
    // A destination the graph doesn't hold would make the navigation throw, so it is left out.
    if (popUpTo != null && NavigationHelper.hasDestination(navController, popUpTo)) {
        builder.setPopUpTo(popUpTo, inclusive, saveState)
    }
    return builder.build()
}

/** True when [id] is an action of the current screen or a destination of the graph. */
fun NavController.canNavigate(id: Int): Boolean = NavigationHelper.canNavigate(this, id)

/** Goes to [destinationId] sliding in from [slideDirection]; a stale second tap is ignored. */
fun NavController.navigateSafe(
    destinationId: Int,
    args: Bundle? = null,
    slideDirection: SlideDirection = SlideDirection.RIGHT,
) {
    if (canNavigate(destinationId)) {
        navigate(destinationId, args, slideNavOptions(slideDirection, null, false, this))
    }
}

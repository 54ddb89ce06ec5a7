package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction

/*
 * Navigation calls of the sign-in screens, on top of NavigationHelper and the slide options.
 */

/** Goes back one screen, or to [destinationId]; with nothing to pop the sheet or activity closes. */
fun NavController.navigateBack(fragment: Fragment, destinationId: Int? = null) =
    NavigationHelper.navigateBack(this, fragment, destinationId)

/** As [navigateBack], under the name the sign-in screens call. */
fun NavController.back(fragment: Fragment, destinationId: Int? = null) = navigateBack(fragment, destinationId)

/** Closes the sign-in flow: the sheet that hosts it, or the activity when there is none. */
fun NavController.closeScreen(fragment: Fragment) {
    var parent = fragment.parentFragment
    while (parent != null && parent !is DialogFragment) parent = parent.parentFragment
    if (parent is DialogFragment) parent.dismissAllowingStateLoss() else fragment.activity?.finish()
}

/**
 * Leaves a screen whose step succeeded as [action] says: back to the screen before, which gets
 * [result] under the key "result", or back to the start of the flow.
 */
fun NavController.navigateSuccessAction(action: SuccessAction, result: String?) {
    when (action) {
        SuccessAction.BACK -> {
            previousBackStackEntry?.savedStateHandle?.set("result", result)
            popBackStack()
        }

        SuccessAction.CLOSE -> popBackStack(graph.startDestinationId, false)
    }
}

/** Goes to [directions] when the current screen can reach it; a stale second tap is ignored. */
fun NavController.navigateSafe(directions: SafeDirections, navOptions: NavOptions?) {
    if (canNavigate(directions.layoutId)) navigate(directions.layoutId, directions.toBundle(), navOptions)
}

/** As [navigateSafe], under the name the sign-in screens call. */
fun NavController.navigateSafely(directions: SafeDirections, navOptions: NavOptions?) = navigateSafe(directions, navOptions)

/** A slide: the side it comes from, and the destination popped to first ([inclusive]: that one too). */
data class SlideAnimation(val direction: SlideDirection, val popUpTo: Int?, val inclusive: Boolean)

/** Options for [animation]. */
fun buildNavOptions(animation: SlideAnimation): NavOptions =
    slideNavOptions(animation.direction, animation.popUpTo, animation.inclusive, false)

/**
 * Options that slide the next screen in from [direction], popping to [popUpTo] first when given
 * ([saveState] keeps the popped screens' state).
 */
fun slideNavOptions(direction: SlideDirection, popUpTo: Int?, inclusive: Boolean, saveState: Boolean): NavOptions {
    val builder = NavOptions.Builder()
    when (direction) {
        SlideDirection.RIGHT -> builder
            .setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left)
            .setPopEnterAnim(R.anim.slide_in_left).setPopExitAnim(R.anim.slide_out_right)

        SlideDirection.LEFT -> builder
            .setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.slide_out_right)
            .setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_left)
    }
    if (popUpTo != null) builder.setPopUpTo(popUpTo, inclusive, saveState)
    return builder.build()
}

/** Starts the flow again: back to the graph's first screen, or, with nothing to pop, the sheet closes. */
fun NavController.restart(fragment: Fragment) = navigateBack(fragment, graph.startDestinationId)

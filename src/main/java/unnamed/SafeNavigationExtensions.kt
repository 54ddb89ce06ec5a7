package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/*
 * The navigation and click calls of the terms and responsible-gaming screens, under the names
 * they call, on top of NavigationHelper and ClickListeners.
 */

/** As [navigateBack]: one screen back, or to [destinationId]; with nothing to pop the sheet closes. */
fun NavController.safePopBackStack(fragment: Fragment, destinationId: Int? = null) =
    NavigationHelper.navigateBack(this, fragment, destinationId)

/** As [safePopBackStack]: the terms screen's close goes up the same way. */
fun NavController.safeNavigateUp(fragment: Fragment, destinationId: Int?) = safePopBackStack(fragment, destinationId)

/** Follows [directions] when the current screen can reach them; a stale second tap is ignored. */
fun NavController.safeNavigate(directions: NavDirections, navOptions: NavOptions?) =
    NavigationHelper.navigate(this, directions, navOptions)

/** Debounced click, as [ClickListeners.setDebouncedClickListener]. */
fun View.setDebouncedClickListener(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** Makes the first [part] of the text clickable: [onClick] on tap, [onDrawState] styles it. */
fun SpannableStringBuilder.addClickablePart(part: String, onClick: () -> Unit, onDrawState: (TextPaint) -> Unit) {
    val start = indexOf(part)
    if (start >= 0) setSpan(CallbackClickableSpan(onClick, onDrawState), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** As [navigateSafe], under the name the terms screen calls. */
fun NavController.safeNavigate(directions: SafeDirections, navOptions: NavOptions?) = navigateSafe(directions, navOptions)

package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/*
 * Small view and text helpers of the sign-in screens.
 */

/** The text of string resource [resId], translated when translations are loaded. */
fun Fragment.getLocalizedString(resId: Int, vararg formatArgs: Any?): String =
    StringResources.getString(requireContext(), resId, *formatArgs)

/** A click that ignores a second tap within the debounce window. */
fun View.clicksThrottled(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** The current brand's position among the brands; screens choose their layout variant by it. */
fun Brand.Companion.variantIndex(): Int = current().ordinal

/** As [variantIndex]. */
fun Brand.Companion.currentIndex(): Int = current().ordinal

package unnamed

import android.view.View
import androidx.fragment.app.Fragment

/*
 * Small view and text helpers of the sign-in screens.
 */

/** The text of string resource [resId], translated when translations are loaded. */
fun Fragment.getLocalizedString(resId: Int, vararg formatArgs: Any?): String =
    StringResources.getString(requireContext(), resId, *formatArgs)

/** The text of string resource [resId], translated when translations are loaded. */
fun getLocalizedString(context: android.content.Context, resId: Int): String = StringResources.getString(context, resId)

/** A click that ignores a second tap within the debounce window. */
fun View.clicksThrottled(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

/** The current brand's position among the brands; screens choose their layout variant by it. */
fun Brand.Companion.variantIndex(): Int = current().ordinal

/** As [variantIndex]. */
fun Brand.Companion.currentIndex(): Int = current().ordinal

/** A click that ignores a second tap within the debounce window, as the sheets set it. */
fun View.setOnSafeClickListener(action: () -> Unit) = ClickListeners.setDebouncedClickListener(this, action)

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Tints the image in [color], or clears the tint when it is null. */
fun android.widget.ImageView.setIconTint(color: Int?) {
    imageTintList = color?.let { android.content.res.ColorStateList.valueOf(it) }
}

/** Tints the image in colour resource [colorRes], or clears the tint when it is null. */
fun android.widget.ImageView.setTintColor(colorRes: Int?) =
    setIconTint(colorRes?.let { androidx.core.content.ContextCompat.getColor(context, it) })

/** Fills the background with colour resource [colorRes]. */
fun View.setBackgroundColorRes(colorRes: Int) = setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, colorRes))

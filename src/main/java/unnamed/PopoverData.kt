/*
 * Immutable popover settings: texts, an icon resource, dismissibility, two button labels with
 * click callbacks, and a presentation style. Fields default to null, dismissal to off and
 * presentation to Popover.
 */
package unnamed

data class PopoverData(
    val title: String? = null,
    val message: String? = null,
    val extraMessage: String? = null,
    val iconResId: Int? = null,
    val allowToDismiss: Boolean = false,
    val positiveButtonText: String? = null,
    val negativeButtonText: String? = null,
    val positiveButtonClickListener: (() -> Unit)? = null,
    val negativeButtonClickListener: (() -> Unit)? = null,
    val presentation: PopoverPresentation = PopoverPresentation.Popover
)

/*
 * Holds every argument for SheetSurface so the call can be repeated from a (tw1, Int) callback;
 * the callback's own changed value is not used.
 */
package unnamed

import androidx.compose.ui.Modifier

// Calls SheetSurface again with the captured arguments and flags.
class SheetSurfaceContent(
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val dismissible: Boolean,
    private val shape: r99?,
    private val colors: ColorSet2?,
    ignoredStyle: x11?,
    private val elevation: SheetElevation?,
    private val dragHandle: ButtonInteraction?,
    private val content: ComposableLambda2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (tw1, Int) -> Unit {
    override fun invoke(composer: tw1, changed: Int) {
        // The captured changedFlags get their lowest bit set and pass through db8.a, while
        // defaultFlags are passed unchanged.
        val updatedFlags = db8.a(changedFlags or 1)
        // Null is always passed as the sixth argument, whatever ignoredStyle was given, because
        // that parameter is not stored.
        SheetSurface(onDismiss, modifier, dismissible, shape, colors, null, elevation, dragHandle, content, composer, updatedFlags, defaultFlags)
    }
}

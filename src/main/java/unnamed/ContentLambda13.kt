/*
 * Captures every argument of one SliderImpl.Slider call so the same call can be run again later
 * with a new composer. Invoking it passes the stored values unchanged, in the same order, with
 * only the composer supplied fresh.
 */
package unnamed

import androidx.compose.ui.Modifier

class ContentLambda13(
    private val animatable: Animatable<Float, FloatVector1D>,
    private val coroutineScope: CoroutineScope,
    private val onInteractionStart: () -> Unit,
    private val onValueUpdate: (Float) -> Unit,
    private val mod: Modifier,
    private val chain: SheetStateController,
    private val triplet: Float,
    private val buttonColors: ButtonColors,
    private val colorRef: Long,
    private val parsedColor: Long,
    private val toLong: Float,
    private val headerContent: ComposableLambda2,
    private val content: (ViewStateHost, Int) -> UnitResult,
    private val footerContent: ComposableLambda2,
    private val changed: Int,
) {
    operator fun invoke(
        composer: ViewStateHost,
        changed: Int,
    ) {
        // The changed flags come from the value captured at construction, with its lowest bit
        // forced on by "or 1" and then run through updateChangedFlags. The changed argument given
        // to invoke does not reach this call.
        SliderImpl.Slider(
            animatable,
            coroutineScope,
            onInteractionStart,
            onValueUpdate,
            mod,
            chain,
            triplet,
            buttonColors,
            colorRef,
            parsedColor,
            toLong,
            headerContent,
            content,
            footerContent,
            composer,
            updateChangedFlags(this.changed or 1),
        )
    }
}

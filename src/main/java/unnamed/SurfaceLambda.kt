/*
 * Restart lambda that re-invokes SliderImpl.slider with the arguments captured at construction and
 * the composer it is given. The changed mask comes from the saved flags with the lowest bit set,
 * passed through spreadBits, not from updateFlags.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class SurfaceLambda(
    val onClick: Function0<Unit>,
    val modifier: Modifier,
    val shape: CancellationToken,
    val elevation: Float,
    val border: ButtonColors,
    val containerColor: Long,
    val contentColor: Long,
    val disabledColor: Long,
    val colors: ComposableLambda2,
    val content: Function2<Composer, Int, UnitResult>,
    val interactionSource: ValueWrapper,
    val tonalColor: ComposableLambda2,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, updateFlags: Int) {
        val changed = spreadBits(flags or 1)
        SliderImpl.slider(
            onClick, modifier, shape, elevation, border, containerColor, contentColor, disabledColor,
            colors, content, interactionSource, tonalColor, composer, changed
        )
    }
}

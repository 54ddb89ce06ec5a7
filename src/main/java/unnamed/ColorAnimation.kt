/*
 * Animates a Color toward each new target in Compose, interpolating through vectors in the
 * target's color space, with a default spring unless another spec is passed.
 */
package unnamed

import androidx.compose.animation.VectorConverter
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@JvmField
val defaultSpec: SpringSpec<Color> = spring()

@Composable
fun animateColor(
    value: Color,
    animationSpec: AnimationSpec<Color> = defaultSpec,
    label: String = "ColorAnimation"
): State<Color> {
    // The converter is rebuilt only when the color space changes; repeat recompositions in one
    // space reuse it.
    val typeConverter = remember(value.colorSpace) {
        Color.VectorConverter(value.colorSpace)
    }
    return animateValueAsState(
        value,
        typeConverter,
        animationSpec,
        label = label
    )
}

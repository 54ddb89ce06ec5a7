/*
 * Text span that paints characters with a shader built for the current size held in snapshot
 * state, and applies its alpha on each draw.
 */
package unnamed

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size

class ShaderTextSpan(
    val shaderFactory: ShaderFactory,
    val alpha: Float
): CharacterStyle(), UpdateAppearance {
    val sizeState = mutableStateOf(Size.Unspecified)
    /**
     * Recomputed only when sizeState changes; an unspecified or empty size gives no shader, for
     * example 0x20 yields null.
     */
    val shaderState: Shader? by derivedStateOf {
        if (
            sizeState.value == Size.Unspecified ||
            sizeState.value.isEmpty()
        ) {
            null
        } else {
            shaderFactory.create(sizeState.value)
        }
    }

    override fun updateDrawState(tp: TextPaint) {
        with(tp) {
            applyAlpha(this@ShaderTextSpan.alpha)
            shader = shaderState
        }
    }
}

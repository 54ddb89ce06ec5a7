/*
 * Picks behaviour by kind: 0 casts to DrawScope and returns Unit, while other kinds return the
 * distance between a text field's cursor and its coerced offset.
 */
package unnamed

import androidx.compose.ui.graphics.drawscope.DrawScope

class OffsetTransform(
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (kind) {
        0 -> {
            value as DrawScope
            Unit
        }
        else -> {
            value as TextFieldLayoutState
            val packed = value.cursor
            // The low 32 bits hold the offset; for example, 7 coerced to 5 gives 2.
            val d = (packed and 0xFFFFFFFFL).toInt() - OffsetMappings.coerceOffset((packed and 0xFFFFFFFFL).toInt(), value.transformedText.offsetMapping)
            IndexPair(d, 0)
        }
    }

    companion object {
        @JvmField
        val noOpInstance = OffsetTransform(0)

        @JvmField
        val offsetInstance = OffsetTransform(1)
    }
}

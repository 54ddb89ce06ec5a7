package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/**
 * A shadow with a color, an offset and a blur radius.
 */
class Shadow(
    /**
     * Color that the shadow will be drawn with.
     */
    val color: Color = Color(0xFF000000),

    /**
     * The displacement of the shadow.
     */
    val offset: Offset = Offset.Zero,

    /**
     * The blur radius to apply to the shadow.
     */
    val blurRadius: Float = 0f
) {
    /**
     * Two shadows are equal only when color, offset and blur radius all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false
        return color == other.color && offset == other.offset && blurRadius == other.blurRadius
    }

    /**
     * Built from the same three fields as equals, so equal shadows always hash alike.
     */
    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String =
        "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"

    /**
     * DEFAULT uses every constructor default, so it equals Shadow().
     */
    companion object {
        /**
         * Completely opaque black shadow
         */
        val DEFAULT = Shadow()
    }
}

/*
 * Holds the alignment, animation spec and size-mapping function of an animated size change, and
 * compares instances by value over those three fields, so two modifiers built from the same inputs
 * count as equal.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

internal class ChangeSizeModifier(
    private val alignment: Alignment,
    private val animationSpec: FiniteAnimationSpec<IntSize>,
    private val size: (IntSize) -> IntSize,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ChangeSizeModifier ?: return false
        return alignment == otherModifier.alignment &&
                size == otherModifier.size &&
                animationSpec == otherModifier.animationSpec
    }

    override fun hashCode(): Int {
        // The leading true.hashCode() is a constant standing for the clip flag, which is fixed at
        // true here just as toString reports it.
        return true.hashCode() + animationSpec.hashCode() * 31 + size.hashCode() * 31 * 31 + alignment.hashCode() * 31 * 31 * 31
    }

    override fun toString(): String =
        "ChangeSize(alignment=$alignment, size=$size, animationSpec=$animationSpec, clip=true)"
}

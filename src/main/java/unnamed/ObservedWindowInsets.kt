/*
 * Holds one inset type's current insets and visibility in state objects. It exposes the insets
 * through UnitResult's four edge getters, which ignore density and layout direction. update
 * refreshes both values from an InsetsSource. Equality and hashing depend only on type.
 */
package unnamed

import androidx.core.graphics.Insets
import androidx.compose.ui.unit.LayoutDirection

internal class ObservedWindowInsets(
    private val type: Int,
    private val name: String
) : UnitResult {
    private val insetsState = MStateAdapter.create(Insets.NONE)
    private val visibleState = MStateAdapter.create(true)

    fun insets(): Insets {
        return insetsState.value
    }

    override fun getTop(density: Density2) = insets().top

    override fun getRight(density: Density2, layoutDirection: LayoutDirection): Int {
        return insets().right
    }

    override fun getBottom(density: Density2) = insets().bottom

    override fun getLeft(density: Density2, layoutDirection: LayoutDirection): Int {
        return insets().left
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObservedWindowInsets) return false

        if (type != other.type) return false

        return true
    }

    fun update(source: InsetsSource, mask: Int) {
        // A zero mask refreshes every instance. Otherwise the refresh happens only when the mask
        // shares a bit with type: type 2 updates for mask 3 but not for mask 1.
        if (mask != 0 && (mask and type) == 0) return

        insetsState.value = source.store.getInsets(type)
        visibleState.value = source.store.isVisible(type)
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return buildString {
            append(name)
            append('(')
            append(insets().left).append(", ")
            append(insets().top).append(", ")
            append(insets().right).append(", ")
            append(insets().bottom)
            append(')')
        }
    }
}

/*
 * Yields an animated property's current value on demand, preferring a non-null pinned value over
 * one computed from progress and target.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class AnimatedValueGetter(@JvmField val animatable: AnimatedProperty<Any>) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val property = this.animatable

        val navBackStackEntry = property.pinnedValue.getValue()
        if (navBackStackEntry != null) {
            return navBackStackEntry
        }
        val currentPage = property.progress.getCurrentPage()
        val targetValue = property.targetValue
        // NaN progress gives no position to sample, so the target is returned unchanged.
        return if (currentPage.isNaN()) targetValue.getValue() else property.valueAt(currentPage, 0.0f, targetValue.getValue())
    }
}

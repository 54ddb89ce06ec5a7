/*
 * When run, switches the owner's expanded state to isExpand if it differs, stores min as maxOffset
 * and max as minOffset, and passes an ExpandAnimationContinuation with the owner's scope to d11.c
 * when a target changes.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ExpandAnimationAction(val owner: AnimatedValueState2, val isExpand: Boolean, val min: Ref.FloatRef, val max: Ref.FloatRef) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        var isExpanded = owner.isExpanded()
        var scope = owner.scope
        var minOffset = owner.minOffset
        if (isExpanded != isExpand) {
            owner.expandedState.value = isExpand
            owner.settleOffset.setFloat(0f)
            // Expanding aims at the current minOffset, collapsing at 0.
            var findTargetOffset = if (isExpand) minOffset.getFloat() else 0f
            d11.c(scope, null, null, ExpandAnimationContinuation(owner, findTargetOffset, null), 3)
        }
        var target = min.element
        owner.maxOffset.setFloat(target)
        var target2 = max.element
        if (minOffset.getFloat() != target2) {
            minOffset.setFloat(target2)
            // Only an expanded owner follows the new minOffset.
            if (owner.isExpanded()) {
                d11.c(scope, null, null, ExpandAnimationContinuation(owner, target2, null), 3)
            }
        }
    }
}

/*
 * Writes each received LayoutItem into the shared ref, so the last call wins.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RefAssignLambda(private val ref: Ref.ObjectRef<LayoutItem>) : Function1<LayoutItem, Unit> {
    override fun invoke(p1: LayoutItem) {
        ref.element = p1
    }
}

/*
 * A one-argument lambda that casts its argument to FocusTargetNode and returns node.t(7); a null
 * or other type throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class FocusRequestLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val node = p1 as FocusTargetNode
        return node.t(7)
    }
}

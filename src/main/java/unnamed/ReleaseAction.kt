/*
 * Zero-argument action that refreshes the node resolved from its TextEditorPresenter, and does
 * nothing once that node is ejected.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ReleaseAction(val owner: TextEditorPresenter) : Lambda<Unit>(0), Function0<Unit> {
    public override fun invoke() {
        val node = ModifierNodeUtils.resolve(owner)
        if (node.ejected) {
            return
        }
        ObjectUnwrapper.unwrap(node).refresh(node)
    }
}

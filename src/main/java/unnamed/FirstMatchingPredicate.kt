package unnamed

import kotlin.jvm.internal.Ref

/**
 * Stores the first node whose flag is set in [found] and returns false to stop there.
 */
class FirstMatchingPredicate(val found: Ref.ObjectRef<Any?>) :
    (ValueProvider2) -> Boolean {
    /**
     * When no node matches, found keeps whatever value it held before.
     */
    override fun invoke(node: ValueProvider2): Boolean {
        if (node.details().isMatch) {
            found.element = node
            return false
        } else {
            return true
        }
    }
}

/*
 * Reads a node's children as active or idle values, chosen by whether the node's delegate state
 * counts as active. Ordinals 1 and 3 are active and 0 and 2 are not. Ordinal 4 defers to the
 * parent.
 */
package unnamed

object NodeUtils {
    @JvmStatic
    fun isActiveState(update: StateUpdate): Boolean = when (update.delegate.state.ordinal) {
        0 -> false
        1 -> true
        2 -> false
        3 -> true
        // Recurses up parent links until it reaches a state other than 4. With no parent it calls
        // throwIllegal and returns false if that call returns.
        4 -> {
            update.parent()?.let {
                isActiveState(it)
            } ?: run {
                StringUtils.throwIllegal("no parent for idle node")
                false
            }
        }
        else -> {
            Assertions.unreachable()
            false
        }
    }

    @JvmStatic
    fun getChildren(node: ff5): ArrayList<Any?> {
        val nodeC = (node as NodeHost).node()
        val nodeState = isActiveState(nodeC)
        val nodeChildren = nodeC.childList()
        // Sized to the child count. For example, three children of an active node yield their
        // three activeValue results in order.
        val result = ArrayList<Any?>(nodeChildren.size)
        for (i in 0 until nodeChildren.size) {
            result.add(
                if (nodeState) {
                    nodeChildren[i].activeValue()
                } else {
                    nodeChildren[i].idleValue()
                }
            )
        }
        return result
    }
}

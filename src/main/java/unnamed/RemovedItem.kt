/*
 * Wraps a removed LinkedNode, and toString prints it as Removed[node].
 */
package unnamed

class RemovedItem(
    val item: LinkedNode
) {
    override fun toString(): String {
        return "Removed[$item]"
    }
}

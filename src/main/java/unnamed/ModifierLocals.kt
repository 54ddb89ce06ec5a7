/*
 * Reads a CompositionLocal for a modifier node from its layout node, failing when the node is
 * detached.
 */
package unnamed

@PublishedApi
internal fun <T> NodeHolder.readLocal(key: Key2<T>): T {
    if (!node().isAttached)
        Preconditions2.illegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
    return ModifierNodeUtils.requireLayoutNode(this).localMap.get(key)
}

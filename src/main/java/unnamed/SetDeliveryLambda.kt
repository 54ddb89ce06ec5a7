/*
 * Forwards a change set only if some element is not a FlagHolder or carries flag 4, the mark
 * ChannelSendLambda sets on recorded objects. Empty sets are never sent; a refused trySend is
 * ignored.
 */
package unnamed

class SetDeliveryLambda(val channel: Channel<Set<Any?>?>) :
    Function2<Set<Any?>, SnapshotHandle, Unit> {
    override fun invoke(
        dependencies: Set<Any?>,
        snapshotHandle: SnapshotHandle
    ) {
        // A wrapper's backing set is scanned directly with the same test.
        val containsAny = if (dependencies is ObjectHashSetWrapper) {
            dependencies.backingSet.any {
                if (it !is FlagHolder) {
                    true
                } else {
                    it.hasFlag(4)
                }
            }
        } else {
            dependencies.any {
                if (it !is FlagHolder) {
                    true
                } else {
                    it.hasFlag(4)
                }
            }
        }

        if (containsAny) {
            channel.trySend(dependencies)
        }
    }
}

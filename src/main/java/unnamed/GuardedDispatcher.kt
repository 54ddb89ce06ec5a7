/*
 * Passes bonus info updates to its sink only while the registry's current dispatcher equals this
 * instance.
 */
package unnamed

@Deprecated("")
class GuardedDispatcher(
    private val owner: DispatcherRegistry,
    private val sink: BonusInfoListener,
) {
    fun updateIfCurrent(first: BonusInfo, second: BonusInfo) {
        if (owner.current.get() == this) {
            sink.onUpdate(first, second)
        }
    }
}

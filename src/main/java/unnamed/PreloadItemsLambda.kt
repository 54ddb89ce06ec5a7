/*
 * On each call it runs a TextLayoutCache enter and restore on the current snapshot and requires
 * the state's intrinsics to be non-null. It then adds indexes i and i+1 to the collector, so i = 4
 * adds 4 and 5.
 */
package unnamed

import java.util.Objects

class PreloadItemsLambda(
    private val state: SchedulerState,
    private val i: Int
) : (ItemCollector) -> Unit {
    override fun invoke(collector: ItemCollector): Unit {
        val intrinsics = state.intrinsics;
        val snapshot = TextLayoutCache.current();
        val observer = snapshot?.observer();
        TextLayoutCache.restore(snapshot, TextLayoutCache.enter(snapshot), observer);
        Objects.requireNonNull(intrinsics);

        for (value in 0 until 2) {
            collector.add(i + value);
        }
    }

}

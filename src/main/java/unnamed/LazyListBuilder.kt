/*
 * Builds a list of grid intervals by running the content lambda against itself at construction,
 * adding one interval for each onEvent call.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.IntervalList

class LazyListBuilder(
    content: (PageObserver) -> Unit
) : IntervalContent<GridInterval>(), PageObserver {

    val scope: ItemScope = ItemScope(this)

    override val intervals: IntervalList<GridInterval> = IntervalList()

    companion object {
        val defaultKey = DefaultKeyLambda
    }

    /**
     * Must stay below intervals, because onEvent, which content calls, writes to it.
     */
    init {
        content(this)
    }

    override fun onEvent(
        i: Int,
        function: (Int) -> Any?,
        content: ComposableLambda2
    ) {
        val interval = GridInterval(defaultKey, function, content)
        intervals.add(i, interval)
    }
}

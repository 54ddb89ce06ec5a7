/*
 * Defaults for a paged layout: a zeroed, empty LayoutSnapshot whose viewport has zero size and
 * places nothing, and a composable that keeps a SchedulerState across recreation through its
 * Saver.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import kotlin.coroutines.EmptyCoroutineContext

object PagerDefaults {
    /**
     * The positional arguments leave counts and offsets at zero and use EmptyListProvider with an
     * empty list, so the snapshot describes no items.
     */
    val defaultState: LayoutSnapshot = LayoutSnapshot(
        null,
        0,
        false,
        0f,
        object : ChartViewPortConfig {
            val alignmentMap: Map<AlignmentLineKey, Int> = EmptyAlignmentMap

            override fun getHeight(): Int = 0

            override fun getWidth(): Int = 0

            override fun placeChildren() {}

            override fun getAlignmentLines(): Map<AlignmentLineKey, Int> = alignmentMap
        },
        0f,
        false,
        Flows.createScope(EmptyCoroutineContext),
        defaultDensity(),
        0,
        EmptyListProvider,
        emptyList(),
        0,
        0,
        0,
        Orientation.Vertical,
        0,
        0
    )

    @Composable
    fun rememberItems(
        initialPage: Int = 0
    ): SchedulerState {
        // rememberSaveable runs the initializer only when there is no saved value, so initialPage
        // matters only the first time.
        return rememberSaveable(saver = SchedulerState.Saver) {
            SchedulerState(initialPage)
        }
    }
}

/*
 * Suspending action that jumps the LazyListState to its first item, index 0, without animating.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

public class ScheduleSyncLambda(private val controller: LazyListState) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        controller.scrollToItem(0)
    }
}

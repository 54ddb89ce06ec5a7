/*
 * Turns a flow of nullable home categories into progress types by collecting it through
 * CategoryStateMapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryStateFlow(
    private val data: Flow<HomeScreenCategory?>
) : Flow<ProgressType> {
    override suspend fun collect(collector: FlowCollector<ProgressType>) {
        data.collect(CategoryStateMapper(collector))
    }
}

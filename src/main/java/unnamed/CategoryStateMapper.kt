/*
 * Forwards one progress type to the wrapped collector for each home category it receives, mapped
 * by the rules below.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CategoryStateMapper(
    private val collector: FlowCollector<ProgressType>
) : FlowCollector<HomeScreenCategory?> {
    override suspend fun emit(value: HomeScreenCategory?) {
        val progressType = when (value) {
            HomeScreenCategory.Initial -> ProgressType.Empty
            is HomeScreenCategory.Selected -> {
                // Named only when the category's type and that type's key are both present;
                // otherwise Default.
                when (val key = value.category.type?.key) {
                    null -> ProgressType.Default
                    else -> {
                        ProgressType.Named(key)
                    }
                }
            }

            HomeScreenCategory.Unset, null -> ProgressType.Default
        }
        collector.emit(progressType)
    }
}

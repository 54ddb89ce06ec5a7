package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow as flowOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

/** Reading the first value of a flow, under the names the repositories and view models use. */
object FlowUtils {
    @JvmStatic
    suspend fun <T> collectFirst(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    /** Only values that stay unchanged for [timeoutMillis] pass. */
    @OptIn(FlowPreview::class)
    @JvmStatic
    fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

    /** Shares [flow] in [scope] from now on, so its values reach the collectors that come later. */
    @JvmStatic
    fun <T> toStateFlow(flow: DataFlow<T>, scope: CoroutineScope): SharedFlow<T> =
        flowOf { flow.collect(this) }.shareIn(scope, SharingStarted.Eagerly, replay = 1)

    /** Repeats of the value just passed are dropped. */
    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): DataFlow<T> = object : DataFlow<T> {
        override suspend fun collect(collector: FlowCollector<in T>) =
            flow.distinctUntilChanged().collect(collector)
    }
}

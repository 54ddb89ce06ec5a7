package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Reading the first value of a flow, under the names the repositories and view models use. */
object FlowUtils {
    @JvmStatic
    suspend fun <T> collectFirst(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T = flow.first()

    @JvmStatic
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()
}

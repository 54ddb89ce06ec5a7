package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

/**
 * Like a flow whose collect may suspend; the collector accepts T or any supertype.
 */
/** A collector of a [DataFlow]: kotlinx's FlowCollector under the name the flows use. */
typealias DataFlowCollector<T> = FlowCollector<T>

interface DataFlow<T> {
    suspend fun collect(collector: FlowCollector<in T>)
}

/** A [DataFlow]'s collector under the name the job form uses. */
typealias ValueCollector<T> = FlowCollector<T>

/** A [MutableStateFlow] that is also a [DataFlow] (the job form's address query). */
class DataStateFlow<T>(private val state: MutableStateFlow<T>) : MutableStateFlow<T> by state, DataFlow<T> {
    override suspend fun collect(collector: FlowCollector<in T>): Nothing = state.collect(collector)
}

/** A [DataStateFlow] starting at [initial]. */
fun <T> stateFlowOf(initial: T): DataStateFlow<T> = DataStateFlow(MutableStateFlow(initial))

/** This [DataFlow] as a kotlinx [Flow]. */
private fun <T> DataFlow<T>.asKotlinFlow(): Flow<T> = flow { this@asKotlinFlow.collect(this) }

/** Only values that stay unchanged for [timeoutMillis] pass. */
fun <T> DataFlow<T>.debounced(timeoutMillis: Long): DataFlow<T> = object : DataFlow<T> {
    override suspend fun collect(collector: FlowCollector<in T>) =
        FlowUtils.debounce(this@debounced.asKotlinFlow(), timeoutMillis).collect(collector)
}

/** Repeats of the value just passed are dropped. */
fun <T> DataFlow<T>.distinctValues(): DataFlow<T> = FlowUtils.distinctUntilChanged(asKotlinFlow())

/** Collects this flow, each value to [action]. */
suspend fun <T> DataFlow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }

/** Runs [block] in a scope of its own, which ends when every coroutine [block] starts has ended. */
suspend fun <R> inScope(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)

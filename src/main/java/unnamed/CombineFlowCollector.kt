/*
 * Takes the latest values from combine, passes the first three to transform and emits the result
 * downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CombineFlowCollector(
    private val transform: suspend (Any?, Any?, Any?) -> Any?
) {

    /**
     * values must hold at least three entries, and any beyond the third are ignored.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        val first = values[0]
        val second = values[1]
        val third = values[2]
        val result = transform(first, second, third)
        return collector.emit(result)
    }
}

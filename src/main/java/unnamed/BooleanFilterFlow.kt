/*
 * Forwards only true values from the upstream flow and drops every false value.
 */
package unnamed

class BooleanFilterFlow(
    val upstream: SuspendingFlow<Boolean>
) : DataFlow<Boolean>{
    override suspend fun collect(downStream: FlowCollector<Boolean>) {
        upstream.collect(Collector(downStream))
    }

    class Collector<T>(
        private val downStream: FlowCollector<T>
    ): FlowCollector<T>{
        override suspend fun emit(value: T) {
           // Values are cast to Boolean, so a non-Boolean value would throw.
           if (value as Boolean) {
               downStream.emit(value)
           }
        }
    }
}

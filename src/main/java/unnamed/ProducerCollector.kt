/*
 * Turns a producer into a stream of distinct values, rerunning it whenever a delivered change set
 * touches an object recorded during the last read. ChannelSendLambda records reads,
 * SetDeliveryLambda queues change sets, and the loop compares them.
 */
package unnamed

class ProducerCollector(val producer: () -> Any?) {

    /**
     * The inner finally restores the previous handle before the outer one disposes the nested
     * handle, even when producer throws.
     */
    private fun readProducer(sendBlock: ChannelSendLambda): Any? {
        val snapshotHandle = GlobalRegistry.current().takeNested(sendBlock)
        try {
            val previousHandle = snapshotHandle.makeCurrent()
            try {
                return producer.invoke()
            } finally {
                SnapshotHandle.restoreCurrent(previousHandle)
            }
        } finally {
            snapshotHandle.dispose()
        }
    }

    suspend fun collectTo(collector: FlowCollector<Any?>) {
        // Records the objects read by the producer
        val pendingEmits = ScatterSetImpl<Any?>(null)
        val sendBlock = ChannelSendLambda(pendingEmits)
        // Capacity Int.MAX_VALUE keeps the listener's trySend from being refused for lack of room.
        val dependencyReceiveChannel = Channel<Set<Any?>?>(Int.MAX_VALUE)
        val setDelivery = SetDeliveryLambda(dependencyReceiveChannel)

        GlobalRegistry.prepare(GlobalRegistry.defaultAction)
        synchronized(GlobalRegistry.lock) {
            // Registered before the first read, so changes made during it are already queued.
            GlobalRegistry.listeners += setDelivery
        }

        val observer = ListenerRegistration(setDelivery)
        try {
            var previousValue = readProducer(sendBlock)
            // Emit the first value before reading from dependencyReceiveChannel.
            collector.emit(previousValue)
            while (true) {
                var receivedDependencies: Set<Any?>? = dependencyReceiveChannel.receive()
                var emit = false
                // Drain every change set that is already waiting
                while (receivedDependencies != null) {
                    val dependencies: Set<Any?> = receivedDependencies
                    emit = emit || pendingEmits.any { it in dependencies }
                    receivedDependencies = dependencyReceiveChannel.tryReceive().getOrNull()
                }
                if (emit) {
                    // Cleared before rereading so only the newest read decides the next rerun.
                    pendingEmits.reset()
                    val newValue = readProducer(sendBlock)
                    if (newValue != previousValue) {
                        previousValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            // The loop ends only by exception or cancellation; the listener is removed either way.
            observer.removeListener()
        }
    }

}

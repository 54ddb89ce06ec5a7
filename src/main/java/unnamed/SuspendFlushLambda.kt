package unnamed

class SuspendFlushLambda(val owner: WebsocketManager) {
    /**
     * The dispatcher is flushed before the topic repository is told, so onFlushed always runs
     * after the queue is drained.
     */
    suspend fun invoke(trigger: FlushTrigger) {
        val queue = owner.dispatcher
        queue.flush()
        owner.topicRepository.onFlushed()
    }
}

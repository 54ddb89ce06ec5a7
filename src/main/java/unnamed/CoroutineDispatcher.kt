/*
 * Two suspending calls and one plain call, each returning an untyped result.
 */
package unnamed

interface CoroutineDispatcher {
    suspend fun execute(): Any?

    suspend fun process(message: MessageData): Any?

    fun handle(messages: MessageBatch, model: ModelState): Any?
}

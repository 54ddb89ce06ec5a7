/*
 * Logs each message that arrives for a topic, then emits it unchanged into the given event
 * channel.
 */
package unnamed

import timber.log.Timber

class TopicMessageForwarder(
    private val topic: ClientEvent<Any>,
    private val flow: EventChannel
) {
    suspend fun forward(message: Any?) {
        Timber.i("bindTopicFlow topic $topic received message $message")
        flow.emit(message)
    }
}

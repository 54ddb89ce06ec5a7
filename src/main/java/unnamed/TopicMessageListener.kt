package unnamed

import org.json.JSONObject
import timber.log.Timber

/**
 * Forwards a socket message only when its "action" field equals this topic's key; all other
 * messages are dropped.
 */
class TopicMessageListener(
    private val topic: ClientEvent,
    private val callback: EventChannel
) : CallHandler {

    override fun call(args: Array<Any?>) {
        val message = args.first()

        Timber.i("observe listener topic $topic received message $message")

        // A non-JSONObject payload or an empty args array throws here and is reported rather than
        // crashing the socket thread.
        try {
            val payload = args.first() as JSONObject
            if (payload["action"] == topic.key) {
                callback.onMessage(payload.toString())
            }
        } catch (e: Exception) {
            val response = args.joinToString()
            ErrorReporter.getInstance().log("exception = $e\nresponse = $response")
        }
    }
}

package unnamed

import io.socket.emitter.Emitter
import kotlinx.coroutines.channels.SendChannel
import org.json.JSONObject
import timber.log.Timber

/**
 * Forwards a socket message only when its "action" field equals this topic's name (the key is the
 * event it arrives under, the same for every topic); all other messages are dropped.
 */
class TopicMessageListener(
    private val topic: ClientEvent<*>,
    private val channel: SendChannel<String>
) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        val message = args.first()

        Timber.i("observe listener topic $topic received message $message")

        // A non-JSONObject payload or an empty args array throws here and is reported rather than
        // crashing the socket thread.
        try {
            val payload = args.first() as JSONObject
            if (payload["action"] == topic.name) {
                channel.trySend(payload.toString())
            }
        } catch (e: Exception) {
            val response = args.joinToString()
            Timber.e("exception = $e\nresponse = $response")
        }
    }
}

package unnamed

import com.google.gson.Gson
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.engineio.client.transports.WebSocket
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

// TopicClient backed by a shared SocketClient instance
class WebSocketTopicClient(
    private val gson: Gson,
    private val connectionConfig: ConfigService
) : TopicClient {

    // Client options restricted to the websocket transport
    private val clientOptions = IO.Options().apply {
        transports = arrayOf(WebSocket.NAME)
    }

    // Lazy shared SocketClient instance
    private val socketHolder = lazy {
        // The URL is read only when socket is first accessed, not when the client is constructed.
        IO.socket(connectionConfig.getWebSocketUrl(), clientOptions)
    }

    val socket: Socket
        get() = socketHolder.value

    override fun observeTopic(topic: ClientEvent<*>): Flow<String> = callbackFlow {
        val listener = TopicMessageListener(topic, channel)
        Timber.i("observe listener topic $topic channel ${topic.key} listener ${listener}")

        // The listener is attached under the topic key before the cleanup is set, so removal
        // always has a target.
        socket.on(topic.key, listener)

        // When the collector stops, the listener is removed from the topic key.
        awaitClose {
            socket.off(topic.key, listener)
        }
    }

    override fun connectWithPayload(payloadJson: String) {
        socket.on("connect") {
            // The payload is emitted on every connect event while this handler stays registered.
            socket.emit(payloadJson)
        }
        // The old connection is dropped before the new one opens, so the handler above runs on it
        // (the disconnect was queued after the connect and closed the socket as it opened).
        socket.disconnect()
        socket.connect()
    }

    override fun connect() {
        socket.on("connect") {
            Timber.i("connectTopicSocket dynamic registration on connect")
        }
        socket.connect()
    }

    override fun connectWithDynamicRegistration(payloadJson: String) {
        Timber.i("connectDynamicRegistration")
        socket.on("connect") {
            // The payload is sent as a join_room event each time the socket connects.
            socket.emit("join_room", payloadJson)
        }

        socket.connect()
    }

    override fun disconnect() {
        socket.disconnect()
        // Every connect handler is removed, so each connect method must register its handler
        // again.
        socket.off("connect")
    }
}

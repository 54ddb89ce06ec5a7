package unnamed

import com.google.gson.Gson
import timber.log.Timber

// TopicClient backed by a shared SocketClient instance
class WebSocketTopicClient(
    private val gson: Gson,
    private val connectionConfig: ConfigService
) : TopicClient {

    // Client options restricted to the websocket transport
    private val clientOptions = RegistryHolder.MarkedEntry().apply {
        transports = arrayOf("websocket")
    }

    // Lazy shared SocketClient instance
    private val socketHolder = lazy {
        // The URL is read only when socket is first accessed, not when the client is constructed.
        SocketClient(connectionConfig.getWebSocketUrl(), clientOptions)
    }

    val socket: SocketClient
        get() = socketHolder.value

    override fun observeTopic(topic: ClientEvent): FlowBase {
        val channel = FlowFactory.createChannel()
        val clock = Defaults.clock
        val scope = DispatcherScope(Dispatcher2.instance)
        val listener = TopicMessageListener(topic, channel)
        Timber.i("observe listener topic $topic channel ${topic.getKey()} listener ${listener}")

        // The listener is attached under the topic key before the cleanup is launched, so removal
        // always has a target.
        socket.on(topic.getKey(), listener)

        // On completion the channel is closed, the listener is removed from the topic key and the
        // scope is cancelled.
        launchScopeWithDefaults(
            scope,
            { channel.close() },
            block = {
                socket.off(topic.getKey(), listener)
                scope.cancel()
            }
        )
        return FlowBase(channel, this, topic)
    }

    override fun connectWithPayload(payloadJson: String) {
        socket.on("connect") {
            // The payload is emitted on every connect event while this handler stays registered.
            socket.emit(payloadJson)
        }
        post(ConnectTask(socket))
        post(DisconnectTask(socket))
    }

    override fun connect() {
        socket.on("connect") {
            Timber.i("connectTopicSocket dynamic registration on connect")
        }
        post(ConnectTask(socket))
    }

    override fun connectWithDynamicRegistration(payloadJson: String) {
        Timber.i("connectDynamicRegistration")
        socket.on("connect") {
            // The payload is sent as a join_room event each time the socket connects.
            socket.emit("join_room", payloadJson)
        }

        post(ConnectTask(socket))
    }

    override fun disconnect() {
        post(DisconnectTask(socket))
        // Every connect handler is removed, so each connect method must register its handler
        // again.
        socket.listeners.remove("connect")
    }
}

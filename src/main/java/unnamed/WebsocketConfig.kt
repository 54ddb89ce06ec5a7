package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The live socket's client, as WebsocketManager takes it: [WebSocketTopicClient] (its [TopicClient]
 * members).
 */
interface WebsocketConfig {
    /** The messages of [topic] (those whose action is its name), each as its JSON. */
    fun observeTopic(topic: ClientEvent<*>): Flow<String>

    /** Connects, sending [payloadJson] (the session's) on each connect. */
    fun connectWithPayload(payloadJson: String)

    fun connect()

    fun connectWithDynamicRegistration(payloadJson: String)

    fun disconnect()
}

/** The socket client under the name [WebSocketTopicClient] implements. */
typealias TopicClient = SocketSettings

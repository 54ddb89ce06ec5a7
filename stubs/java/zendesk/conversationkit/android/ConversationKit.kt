/*
 * Stand-in for the chat SDK's conversation layer (zendesk.conversationkit.android, not served),
 * written from what the copied messaging files under zendesk/messaging call (they import it
 * under the short package "conversationkit"): the client they talk to, its events, results,
 * errors and connection states. Nothing in the app creates a client; the SDK is not here.
 */
package zendesk.conversationkit.android

import zendesk.conversationkit.android.model.ActivityType
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.User

interface ConversationKit {
    fun addEventListener(listener: ConversationKitEventListener)
    fun removeEventListener(listener: ConversationKitEventListener)
    suspend fun createConversation(): ConversationKitResult<Conversation>
    suspend fun getConversation(conversationId: String): ConversationKitResult<Conversation>
    fun getCurrentUser(): User?
    suspend fun getUser(): ConversationKitResult<User>
    suspend fun retryConnection()
    suspend fun sendActivity(activityData: ActivityType, conversationId: String)
    suspend fun sendMessage(message: Message, conversationId: String)
}

fun interface ConversationKitEventListener {
    fun onEvent(event: ConversationKitEvent)
}

sealed class ConversationKitEvent {
    data class ConversationUpdated(val conversation: Conversation) : ConversationKitEvent()
    data class ConnectionStatusChanged(val connectionStatus: ConnectionStatus) : ConversationKitEvent()
    data class MessageReceived(val conversationId: String) : ConversationKitEvent()
}

sealed class ConversationKitResult<out T> {
    data class Success<T>(val value: T) : ConversationKitResult<T>()
    data class Failure(val cause: Throwable) : ConversationKitResult<Nothing>()
}

sealed class ConversationKitError(message: String) : Exception(message) {
    object NoUser : ConversationKitError("No user is signed in to the chat")
    object UnknownUser : ConversationKitError("The chat user is not known")
}

enum class ConnectionStatus {
    CONNECTED,
    CONNECTED_REALTIME,
}

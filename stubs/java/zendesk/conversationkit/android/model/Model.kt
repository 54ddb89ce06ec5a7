/*
 * Stand-in for the chat SDK's conversation model (zendesk.conversationkit.android.model, not
 * served), written from what the copied messaging files under zendesk/messaging read and build
 * (they import MessageStatus and ActivityType under the short package "model").
 */
package zendesk.conversationkit.android.model

import java.util.Date
import java.util.UUID

class Author

data class User(val conversations: List<Conversation>)

data class Conversation(val id: String, val isDefault: Boolean, val messages: List<Message>)

enum class MessageStatus {
    PENDING,
    FAILED,
}

enum class ActivityType {
    CONVERSATION_READ,
}

/** A form field; the copied ConversationViewModel keeps them by id in saved state. */
data class Field(val id: Int) : java.io.Serializable

sealed class MessageContent {
    data class Text(val text: String) : MessageContent()
    data class Form(val blockChatInput: Boolean) : MessageContent()
    data class FormResponse(val quotedMessageId: String, val fields: List<Field>) : MessageContent()
    data class FileUpload(val uri: String, val name: String, val size: Long, val mimeType: String) : MessageContent()
}

data class Message(
    val id: String,
    val author: Author,
    val status: MessageStatus,
    val created: Date?,
    val received: Date,
    val content: MessageContent,
    val metadata: Map<String, Any>?,
    val sourceId: String?,
    val localId: String,
    val payload: String?,
) {
    companion object {
        fun create(content: MessageContent): Message {
            val id = UUID.randomUUID().toString()
            return Message(id, Author(), MessageStatus.PENDING, Date(), Date(), content, null, null, id, null)
        }
    }
}

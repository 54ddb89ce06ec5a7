package qt

import java.io.Serializable

/** A form field the chat's conversation screen displayed, kept by ConversationViewModel under its [id]. */
data class Field(val id: Int) : Serializable

/*
 * Declares how the messaging code obtains its conversation log mapper, and gives the main way to
 * build one from an Android context.
 */
package zendesk.messaging.android.internal

import android.content.Context
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper

internal interface Environment {

  fun messageLogEntryMapper(): MessageLogEntryMapper

  companion object {

    /**
     * Returns a new MainEnvironment on each call; callers get no shared instance.
     */
    fun main(context: Context): Environment {
      return MainEnvironment(context)
    }
  }
}

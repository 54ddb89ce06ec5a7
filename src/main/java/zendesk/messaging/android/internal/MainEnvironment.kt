/*
 * Builds the conversation log objects from one Android context. messageLogEntryMapper builds a
 * container factory and passes it on, along with its own label provider and timestamp formatter.
 */
package zendesk.messaging.android.internal

import android.content.Context
import zendesk.messaging.android.internal.conversationscreen.MessageContainerFactory
import zendesk.messaging.android.internal.conversationscreen.MessageLogEntryMapper
import zendesk.messaging.android.internal.conversationscreen.MessageLogLabelProvider
import zendesk.messaging.android.internal.conversationscreen.MessageLogTimestampFormatter

internal class MainEnvironment(private val context: Context) : Environment {
  /**
   * Each call builds a new factory with its own new provider and formatter.
   */
  fun messageContainerFactory() = MessageContainerFactory(
    messageLogLabelProvider(),
    messageLogTimestampFormatter()
  )

  /**
   * Each helper call makes a new object, so the mapper and its factory do not share a provider or
   * formatter.
   */
  override fun messageLogEntryMapper() = MessageLogEntryMapper(
    messageContainerFactory(),
    messageLogLabelProvider(),
    messageLogTimestampFormatter()
  )

  fun messageLogLabelProvider() = MessageLogLabelProvider(context)
  fun messageLogTimestampFormatter() = MessageLogTimestampFormatter(context)
}

/*
 * Returns the string stored under the live_chat_redirect_url key as its label.
 */
package unnamed

import android.content.Context

internal class LiveChatUrlProvider(
    private val context: Context,
) : TextProvider {
    override fun getLabel(): String = StringResources.getStringByKey(context, "live_chat_redirect_url")
}

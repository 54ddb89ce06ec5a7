package unnamed

import android.content.Context

internal class LiveChatUrlProvider(
    private val context: Context,
) : TextProvider {
    /**
     * Read on every access, so it follows the context's current resources.
     */
    override val label: String
        get() = getStringByName(context, "live_chat_redirect_url")
}

package unnamed

import kotlin.collections.firstOrNull
import timber.log.Timber

class DeepLinkProviderImpl : DeepLinkProvider {
    override val messages = StateFactory.create()

    override fun notifyDeepLink(event: DeepLinkEvent?) {
        Timber.tag("DeepLinkProviderImpl").e("notifyDeepLink: $event")
        messages.publish(event)
    }

    override fun removeMessage(event: DeepLinkEvent?) {
        // Only the latest event, or any call with null, clears the state; stale events leave a
        // newer one in place.
        if(event == StateFactory.latest(messages) || event == null) {
            // This logs the message that is about to be cleared.
            Timber.tag("DeepLinkProviderImpl").e("removeMessage: ${messages.snapshot().firstOrNull()}")
            messages.publish(null)
        }
    }

    override fun getLastMessage(): DeepLinkEvent? {
        Timber.tag("DeepLinkProviderImpl").e("lastMessage: ${StateFactory.latest(messages)}")
        // Returns null when nothing has been published or after the message was cleared.
        return messages.snapshot().firstOrNull()
    }
}

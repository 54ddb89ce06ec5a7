/*
 * Keeps the latest deep-link event in a replaying shared flow and the current destination in a
 * state flow. Navigation updates the destination, and notify, remove and read act on the single
 * replayed event.
 */
package unnamed

import kotlin.collections.firstOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * DependencyModuleInit also binds this provider as [PaymentEvents]: the destination a deep link
 * asks for, which starts at the lobby.
 */
class DeepLinkProviderImpl : DeepLinkProvider, PaymentEvents {
    /**
     * With replay 1, the last emitted event stays in replayCache, and emitting null marks it as
     * cleared.
     */
    override val messages = MutableSharedFlow<DeepLinkEvent?>(replay = 1)

    private val destination = MutableStateFlow<PaymentEvents.Destination>(PaymentEvents.Destination.Lobby)
    override val state: StateFlow<PaymentEvents.Destination> = destination
    override val currentDestination: PaymentEvents.Destination get() = destination.value

    override fun navigate(destination: PaymentEvents.Destination) {
        this.destination.value = destination
    }

    /**
     * This sets the value exactly as navigate does.
     */
    override fun replace(destination: PaymentEvents.Destination) {
        this.destination.value = destination
    }

    override fun notifyDeepLink(event: DeepLinkEvent?) {
        Timber.tag("DeepLinkProviderImpl").e("notifyDeepLink: $event")
        messages.tryEmit(event)
    }

    override fun removeMessage(event: DeepLinkEvent?) {
        // Clears the event only if it is the one currently replayed, or if null is passed.
        // Afterwards getLastMessage returns null.
        if(event == messages.replayCache.firstOrNull() || event == null) {
            Timber.tag("DeepLinkProviderImpl").e("removeMessage: ${messages.replayCache.firstOrNull()}")
            messages.tryEmit(null)
        }
    }

    override fun getLastMessage(): DeepLinkEvent? {
        Timber.tag("DeepLinkProviderImpl").e("lastMessage: ${messages.replayCache.firstOrNull()}")
        return messages.replayCache.firstOrNull()
    }
}

package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Keeps the latest deep link the app was asked to open until a screen handles it. */
interface DeepLinkProvider {
    val messages: MutableSharedFlow<DeepLinkEvent?>

    fun notifyDeepLink(event: DeepLinkEvent?)

    fun removeMessage(event: DeepLinkEvent?)

    fun getLastMessage(): DeepLinkEvent?
}

/** The deep links the lobby is asked to open (RegistrationCallbackLink, Deposit, ...). */
typealias DeepLinkEvent = NavigationEvent.PaymentEvents

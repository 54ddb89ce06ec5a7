package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

// Registers the listener under the holder's key, then cancels the scope.
internal fun eventDispatchAction(
    host: SubscriptionHost,
    keyHolder: KeyHolder<Any?>,
    listener: SubscriptionListener,
    scope: CoroutineScope,
): suspend (Unit) -> Unit = {
    host.registry().register(keyHolder.key(), listener)
    scope.cancel(null)
}

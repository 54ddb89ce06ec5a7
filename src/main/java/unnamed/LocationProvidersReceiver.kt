package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent

/**
 * Lazily injected receiver: App registers it for location provider changes, which it hands to the
 * location status source.
 */
class LocationProvidersReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Inject with lazy
     */
    @OptIn(KoinInternalApi::class)
    private val lazyReceiverService: ContentSource by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Uses this receiver's own scope when it has one, otherwise the root scope; resolved once,
        // on first broadcast.
        val scope = (this as? KoinScopeComponent)?.scope ?: getKoin().scopeRegistry.rootScope
        fromJavaClass(ContentSource::class.java, scope)
    }

    override fun onReceive(context: Context, intent: Intent) {
        lazyReceiverService.onComplete()
    }
}

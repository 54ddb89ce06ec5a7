package unnamed

import com.pelvevan.domain.models.content.RemoteLocale

/**
 * Passes its CacheStrategy to FlowBase; subclasses supply the remote locale list.
 */
abstract class RemoteLocalesFlow(strategy: CacheStrategy) : FlowBase<List<RemoteLocale>>(strategy) {
}

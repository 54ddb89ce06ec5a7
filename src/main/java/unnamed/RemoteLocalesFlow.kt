/*
 * Abstract FlowBase of RemoteLocale lists that passes its dispatcher on to FlowBase.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import com.pelvevan.domain.models.content.RemoteLocale

abstract class RemoteLocalesFlow(strategy: CoroutineDispatcher) : FlowBase<List<RemoteLocale>>(strategy) {
}

/*
 * Applies a newly chosen locale: persists it, runs the locale flow, notifies listeners, refreshes,
 * and finally emits the language-changed event.
 */
package unnamed

import com.pelvevan.domain.models.content.RemoteLocale
import kotlinx.coroutines.CoroutineScope

class UpdateLocaleLambda(
    private val viewModel: DeviceViewModel,
    private val locale: RemoteLocale
) {
    suspend fun run(scope: CoroutineScope) {
        // The locale is saved first so the steps after it work with the new value.
        viewModel.localeUseCase.repository.setLocale(locale)
        val isoCode = locale.iso
        viewModel.launchFlowWithDefaults(
            block = { viewModel.runLocale(viewModel) },
            provider = { viewModel.applyLocale(isoCode) }
        )
        viewModel.localeChangeListener.onLocaleChanged()
        viewModel.refresh()
        viewModel.events.emit(LanguageScreenEvent.OnLanguageChanged)
    }
}

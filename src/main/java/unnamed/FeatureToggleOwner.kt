/*
 * Backs a language screen. At construction it loads the cached locale list, carries its selection
 * over to the remote list, and persists that selection. Afterwards it switches locale on request.
 * State goes out through three PostableLiveData values for loading, list and selection, and
 * one-shot events go through a SharedFlow. Both jobs run in launchFlowWithDefaults, which drives
 * isLoading and turns failures into ShowErrorView events.
 */
package unnamed

import com.pelvevan.domain.models.content.RemoteLocale
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FeatureToggleOwner(
    val localeRepository: GetLocalesUseCase,
    private val remoteConfigSource: SaveLocaleUseCase,
    val translationsCache: TranslationsCacheUseCase,
    private val saveLangUseCase: AccountRepository,
    private val coroutineProvider: FlowController
) :
    BaseViewModel4() {

    val isLoading = PostableLiveData<Boolean>()

    val remoteLocales = PostableLiveData<List<RemoteLocale>>()

    val selectedLocale = PostableLiveData<RemoteLocale>()

    /**
     * With no replay or buffer, events emitted while nothing collects eventFlow are dropped.
     */
    private val eventChannel = MutableSharedFlow<LanguageScreenEvent>()
    val eventFlow = eventChannel.asSharedFlow()
    private fun observeState() {
        launchFlowWithDefaults(
            progress = { isLoading.value = it },
            onError = {
                viewModelScope.launch { eventChannel.emit(
                    LanguageScreenEvent.ShowErrorView(it)
                ) }
            }
        ) {
            val locales = localeRepository.getLocales(forceRemote = false)
            // Uses the flagged locale, else the default one; first throws if no locale is marked
            // default.
            val selected =
                locales.firstOrNull { it.isSelected }
                    ?: locales.first { it.default }
            // Re-marks the remote list by iso, so remote entries with the cached selection's iso
            // become selected.
            val resultLocales = localeRepository.getLocales(forceRemote = true).map {
                it.copy(isSelected = it.iso == selected.iso)
            }

            remoteLocales.postValueOnMain(resultLocales)

            (resultLocales.firstOrNull { it.isSelected }
                ?: resultLocales.last()).let {
                // If no remote entry matched, the last one is chosen, and last throws on an empty
                // list. The value is assigned directly rather than posted, so the read below sees
                // it.
                selectedLocale.value = it
            }
            selectedLocale.value?.let { remoteConfigSource.saveSelectedLocale(it) }
        }
    }
    /** Keeps the player's choice of [locale], loads its texts and marks it, then reports the change. */
    fun onLanguageChange(locale: RemoteLocale) {
        launchFlowWithDefaults(
            progress = { isLoading.value = it },
            onError = { viewModelScope.launch { eventChannel.emit(LanguageScreenEvent.ShowErrorView(it)) } }
        ) {
            // Saved before loading texts, so the choice stays persisted even if the load fails.
            remoteConfigSource.saveSelectedLocale(locale)
            translationsCache.load(locale.iso)
            // An unset list becomes empty here.
            remoteLocales.postValueOnMain(remoteLocales.value.orEmpty().map { it.copy(isSelected = it.iso == locale.iso) })
            selectedLocale.postValueOnMain(locale.copy(isSelected = true))
            eventChannel.emit(LanguageScreenEvent.OnLanguageChanged)
        }
    }

    /**
     * Kotlin runs initializers in source order, so every property above already exists when this
     * runs.
     */
    init {
        observeState()
    }

    /**
     * Only the chosen iso is used: the flagged locale, else the default, else the last entry.
     * Nothing is saved or posted.
     */
    suspend fun selectDefaultLocale(owner: FeatureToggleOwner) {
        val locales = owner.localeRepository.getLocales(forceRemote = false)
        val default = locales.firstOrNull { it.default } ?: locales.last()
        val selected = locales.firstOrNull { it.isSelected } ?: default.copy(isSelected = true)

        owner.translationsCache.load(selected.iso)
    }
}

/*
 * Shows the gambling terms HTML with a choice of three year contracts, then applies the chosen
 * contract. The screen sends Events to onEvent. Pick rewrites the selection flags in state. Accept
 * sets the year limit, loads remote data and asks the forced checker, then posts one Effect that
 * chooses where navigation goes. Close runs the terms use case and posts Close. The init block
 * loads the HTML once, when the view model is created.
 */
package com.pelvevan.app.screens.terms.updategamblingterms

import com.pelvevan.domain.models.auth.TermsMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import unnamed.AppSettings
import unnamed.BaseViewModel
import unnamed.DeferredLauncher
import unnamed.ForcedTermsChecker
import unnamed.LimitsRepository
import unnamed.RemoteFetchUseCase
import unnamed.SingleLiveEvent
import unnamed.TermsData
import unnamed.TermsHtmlSource
import unnamed.TermsUseCase
import unnamed.code
import unnamed.launchWithLog

class GamblingTermsViewModel(
    private val termsSource: TermsHtmlSource,
    private val limits: LimitsRepository,
    private val termsUseCase: TermsUseCase,
    private val remoteFetch: RemoteFetchUseCase,
    private val forcedChecker: ForcedTermsChecker,
    private val launcher: DeferredLauncher,
) : BaseViewModel() {

    sealed interface Event {
        data class Pick(val contract: TermsData) : Event
        data object Accept : Event
        data object Close : Event
    }

    sealed interface Effect {
        data object CreatePin : Effect
        data class Terms(val mode: TermsMode) : Effect
        data object Close : Effect
    }

    /**
     * The selection is a map of flags, and by default Year2 is true, so Accept has a contract even
     * before any Pick.
     */
    data class UpdateGamblingTermsState(
        val html: String = "",
        val contracts: Map<TermsData, Boolean> = mapOf(
            TermsData.Year1 to false,
            TermsData.Year2 to true,
            TermsData.Year10 to false,
        )
    ) {
        /**
         * Returns the first key whose flag is true, or null when every flag is false.
         */
        val selected: TermsData?
            get() = contracts.entries.firstOrNull { it.value }?.key
    }

    /** Each effect is delivered once: back from the PIN screen, the contract does not open it again. */
    val effects = SingleLiveEvent<Effect>()
    val state = MutableStateFlow(UpdateGamblingTermsState())

    init {
        launchWithLog {
            val html = termsSource.loadHtml()
            state.update { it.copy(html = html) }
        }
    }

    fun onEvent(event: Event) {
        when (event) {
            is Event.Pick -> {
                state.update { current ->
                    val updated = current.contracts.mapValues { (key, _) -> key == event.contract }
                    current.copy(contracts = updated)
                }
            }
            // The extra arguments are this view model's progress and error-dialog functions; with
            // no selected contract the block returns before any call or effect.
            Event.Accept -> launchWithLog(::setGlobalProgressVisibility, ::showErrorDialog) {
                val selected = state.value.selected ?: return@launchWithLog
                limits.api.setYearLimit(selected.code)
                val isForced = remoteFetch.loadRemoteData()
                val hasPin = forcedChecker.isForced()

                // Only when pin creation is enabled may the user be sent on to create a pin
                if (AppSettings.instance.isPinCreationEnabled()) {
                    // The suspending launcher finishes before any effect is posted.
                    launcher.runSuspending()
                    effects.postValueOnMain(
                        when {
                            isForced -> Effect.Terms(TermsMode.TermsModeEvent.Close)
                            hasPin -> Effect.Close
                            else -> Effect.CreatePin
                        }
                    )
                }
                else {
                    effects.postValueOnMain(
                        when {
                            isForced -> Effect.Terms(TermsMode.TermsModeEvent.Close)
                            else -> Effect.Close
                        }
                    )
                }
            }
            Event.Close -> launchWithLog {
                termsUseCase.execute()
                // Posted with postValue, unlike Accept's postValueOnMain.
                effects.postValue(Effect.Close)
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * The change-marketing screen's switches: read from the account's v2 communication
 * preferences on each collection, changes sent over settings/change_communication_preferences
 * (the 1/0 form, which leaves the switches it is not given as they are) on [scope], as they
 * outlive the paused screen.
 */
class MarketingUseCase(
    private val repository: AccountRepositoryImpl,
    private val scope: AppCoroutineScope,
) {
    val getMarketingState: Flow<MarketingState> = flow {
        val preferences = repository.getMarketingPreferences()
        emit(
            MarketingState(
                isAllowedMarketing = preferences.email,
                isEffortSeen = preferences.sms,
                isDividerSeen = preferences.push,
                essentialAllowRule = MarketingState.AllowRule(preferences.phone),
                isImportantSeen = preferences.promotions,
                isEssentialSeen = preferences.news,
            )
        )
    }

    fun postMarketingUiState(state: MarketingUiState) {
        val update = MarketingPreferencesUpdate(
            email = state.isSwitchMarketingEnabled,
            sms = state.isEffortSeen,
            push = state.isDividerSeen,
            phone = state.isEssentialEnabled,
            promotions = state.isImportantSeen,
            news = state.isEssentialSeen,
        )
        scope.launch({ repository.updateMarketingPreferences(update, useFlags = false) }, { Timber.e(it) }) {}
    }
}

/*
 * Loads the player's responsible-gaming limits, shows them as sections in one state flow and saves
 * the ones the player edits. Feature flags decide which of the three repositories are read. The
 * three reads run in parallel, and the sections are built in a fixed order: deposit, bet per
 * period, session, then bet. onAction edits values in state or calls save, which runs
 * submitLimits; a notified save posts a message key and then reruns startCollectors. With
 * autoRefresh, each loaded section also goes through updateLimits, which refreshes only statuses.
 */
package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import unnamed.AnalyticsEvent
import unnamed.BaseViewModel4
import unnamed.CoroutineSettings
import unnamed.EventSink2
import unnamed.ExclusionFilter
import unnamed.LimitsRepository
import unnamed.LimitsState
import unnamed.NonNullDelegate
import unnamed.PlayLimitsInfoSource
import unnamed.PlayLimitsState
import unnamed.PopoverStateHolder
import unnamed.RegulationProvider
import unnamed.RepositoryHolder
import unnamed.ResponsibleGamingLimit
import unnamed.SingleLiveEvent
import unnamed.UiConfig
import unnamed.ValidationResult
import unnamed.ValueHolder6
import unnamed.launchFlowWithDefaults

/**
 * autoRefresh seeds the state, is passed to fetchData as isRefresh, and decides whether loaded
 * sections get their statuses refreshed through limitMapper.
 */
class PlayLimitsViewModel(
    val autoRefresh: Boolean,
    eventChannel: EventSink2,
    val betLimitRepo: ExclusionFilter,
    val depositLimitRepo: PlayLimitsInfoSource,
    val playTimeRepo: NonNullDelegate,
    val settingsRepo: ValueHolder6,
    val limitMapper: RegulationProvider,
    val limitSaver: RepositoryHolder,
    val playLimitsState: PlayLimitsState,
    val sessionTimer: CoroutineSettings,
    val limitsRepository: LimitsRepository,
    val popoverStateHolder: PopoverStateHolder,
    uiConfig: UiConfig
) : BaseViewModel4() {

    /**
     * Single source for the screen: sections start empty and are filled by startCollectors, while
     * sessionLimitValues is read from uiConfig once, at construction.
     */
    val limitsState = MutableStateFlow(
        LimitsState(
            sections = emptyList(),
            loading = false,
            sessionLimitValues = uiConfig.getSessionLimitValues(),
            autoRefresh = autoRefresh,
        )
    )
    /**
     * Errors from both loading and saving end up here, through the onError of
     * launchFlowWithDefaults.
     */
    val errorEvents = SingleLiveEvent<Throwable>()
    /**
     * Carries message keys such as "deposit_limit_set_accepted", not display text.
     */
    val successEvents = SingleLiveEvent<String>()
    val navigationEvents = SingleLiveEvent<PlayLimitsEvent>()
    val effects = SingleLiveEvent<PlayLimitsEffect>()

    /**
     * Of these, only ShowHistory is posted in this class.
     */
    sealed interface PlayLimitsEvent {
        data object Back : PlayLimitsEvent
        data object Close : PlayLimitsEvent
        data object ShowHistory : PlayLimitsEvent
    }

    sealed interface PlayLimitsEffect {
        data object RestartApp : PlayLimitsEffect
    }

    /** Whether the player saved a limit here; the main menu sheet tells this screen when it closes over it. */
    var isPlayLimitsChanged = false

    /** The main menu closes over changed limits: the app starts over, so that they are in force. */
    fun onMenuClose() {
        effects.post(PlayLimitsEffect.RestartApp)
    }

    /** The screen's actions: a limit typed in, one or all limits saved, the history opened. */
    fun onAction(action: PlayLimitsAction) {
        // ChangeLimit rewrites valueAmount on every item in every section whose type and period
        // match; nothing is stored until a SetPlayLimit or SetAllPlayLimits action.
        when (action) {
            is PlayLimitsAction.ChangeLimit -> limitsState.update { state ->
                state.copy(sections = state.sections.map { section ->
                    section.map { if (it.type == action.limitType && it.period == action.type) it.copy(valueAmount = action.value) else it }
                })
            }
            is PlayLimitsAction.SetPlayLimit -> save(action.playLimits)
            // All sections go out as one list, but submitLimits picks the success message from the
            // first item's type only.
            PlayLimitsAction.SetAllPlayLimits -> save(limitsState.value.sections.flatten())
            PlayLimitsAction.OpenHistory -> navigationEvents.post(PlayLimitsEvent.ShowHistory)
        }
    }

    /**
     * notify is true here, so a successful save posts a message and reloads all sections, while
     * loading follows the flow's progress.
     */
    private fun save(limits: List<ResponsibleGamingLimit>) = launchFlowWithDefaults(
        progress = { loading -> limitsState.update { it.copy(loading = loading) } },
        onError = { errorEvents.post(it) },
    ) { submitLimits(limits, true) }

    /**
     * The view event is sent before the first load is started.
     */
    init {
        eventChannel.send(AnalyticsEvent.PlayLimitsView)
        startCollectors()
    }

    /**
     * Uses the amount of the first play-time limit, cut to Int or null when absent; first() throws
     * if the repository returns no limits.
     */
    private suspend fun loadCurrentLimit() = sessionTimer.fetchData(
        eventIdType = playTimeRepo.repository.getPlayTimeLimits().first().valueAmount?.toInt(),
        isRefresh = autoRefresh
    )

    /**
     * Reads the enabled features first; a source whose flag is off yields an empty list without
     * calling its repository.
     */
    fun startCollectors() {
        launchFlowWithDefaults(
            progress = { loading ->
                limitsState.update { it.copy(loading = loading) }
            },
            onError = { error ->
                errorEvents.post(error)
            },
            block = {
                val allLimits = mutableListOf<List<ResponsibleGamingLimit>>()
                val features = settingsRepo.repository.getEnabledFeatures()

                val limitsAsync = async {
                    // One bet request serves both bet sections, so it is made when either bet flag
                    // is on.
                    if (features.contains("player_settings_bet_size_limit") || features.contains("player_settings_bet_size_per_period_limit"))
                        betLimitRepo.getBetLimits()
                    else
                        listOf()
                }

                val depositAsync = async {
                    // Deposit limits need their own flag.
                    if (features.contains("player_settings_deposit_limit"))
                        depositLimitRepo.getDepositLimits()
                    else
                        listOf()
                }

                val playTimeAsync = async {
                    // Play-time limits are fetched only under the continuous play time flag.
                    if (features.contains("player_settings_continuous_play_time_limit"))
                        playTimeRepo.repository.getPlayTimeLimits()
                    else
                        listOf()
                }

                depositAsync.await().let { values ->
                    if (values.isNotEmpty()) {
                        // All deposit limits form one section, placed first; an empty result adds
                        // no section.
                        allLimits += values
                    }
                }

                val betLimits = limitsAsync.await()
                if (features.contains("player_settings_bet_size_per_period_limit")) {
                    // Keeps per-period bet limits whose period is not BET; this section is added
                    // even when the filter leaves it empty.
                    allLimits += betLimits.filter { item -> item.type == ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD && item.period != ResponsibleGamingLimit.Period.BET }
                }

                playTimeAsync.await().let { values ->
                    if (values.isNotEmpty()) {
                        // When config is non-empty, a session limit whose Int amount is not in it
                        // is snapped to the first entry and marked NavigationSuccess, e.g. with
                        // config [30, 60, 120], a stored 45 shows as 30.
                        val config = limitsState.value.sessionLimitValues
                        val newList = if (config.isNotEmpty()) {
                            values.map {
                                if (it.type == ResponsibleGamingLimit.Type.SESSION_LIMIT && !config.contains(
                                        it.valueAmount?.toInt()
                                    )
                                ) {
                                    it.copy(
                                        valueAmount = config.first().toBigDecimal(),
                                        status = ValidationResult.NavigationSuccess
                                    )
                                } else {
                                    it
                                }
                            }
                        } else {
                            values
                        }
                        // Only the first play-time limit becomes a section, as a one-item list.
                        newList.first().let { value ->
                            allLimits += listOf(value)
                        }
                    }
                }

                betLimits.filter { it.type == ResponsibleGamingLimit.Type.BET_LIMIT }.let { values ->
                    if (features.contains(
                            "player_settings_bet_size_limit"
                        )
                    ) allLimits += values
                }

                limitsState.update { it.copy(sections = allLimits) }
                if (autoRefresh) {
                    // Each section is sent on its own, and updateLimits changes statuses only, not
                    // values or order.
                    allLimits.forEach {
                        updateLimits(it)
                    }
                }
            }
        )
    }

    /**
     * An empty list saves nothing and yields no message, yet with notify it still reloads;
     * isPlayLimitsChanged is set only after saveLimits returns, so a throwing save leaves it as it
     * was.
     */
    suspend fun submitLimits(updatedLimits: List<ResponsibleGamingLimit>, notify: Boolean) {
        val successMessage = updatedLimits.firstOrNull()?.type?.let { limitType ->
            limitSaver.repository.saveLimits(updatedLimits)
            isPlayLimitsChanged = true
            // The when covers every limit type, so any non-empty list gets a message key.
            when (limitType) {
                ResponsibleGamingLimit.Type.DEPOSIT_LIMIT -> {
                    "deposit_limit_set_accepted"
                }

                ResponsibleGamingLimit.Type.BET_LIMIT -> {
                    "max_bet_set_accepted"
                }

                ResponsibleGamingLimit.Type.BET_LIMIT_PER_PERIOD -> {
                    "max_bet_per_period_set_accepted"
                }

                ResponsibleGamingLimit.Type.SESSION_LIMIT -> {
                    // A session limit also reloads the current limit on the IO dispatcher before
                    // success is reported; a failure there skips the message.
                    withContext(Dispatchers.IO) {
                        loadCurrentLimit()
                    }
                    "set_player_session_interrupt_success"
                }
            }
        }

        // The message goes out before the reload starts.
        if (notify && successMessage != null) {
            successEvents.post(successMessage)
        }

        if (notify) {
            startCollectors()
        }
    }

    fun updateLimits(
        updatedLimits: List<ResponsibleGamingLimit>
    ) {
        // Empty input, or an empty result from the mapper below, leaves the state untouched.
        if (updatedLimits.isEmpty()) {
            return
        }
        val newLimits = limitMapper.updateListStatus(
            updatedLimits
        )
        if (newLimits.isEmpty()) {
            return
        }
        limitsState.update { prev ->
            // index of the first section that contains any of the updated limits
            val list = prev.sections.indexOfFirst {
                it.any {
                    newLimits.any { new ->
                        new.type == it.type
                                && it.period == new.period
                    }
                }
            }.takeIf { it != -1 } ?: run {
                // No section matches, so the previous state is kept as is.
                return@update prev
            }
            // Only the first matching section is rebuilt, e.g. for sections [[DEPOSIT daily,
            // DEPOSIT weekly], [BET]] with a new DEPOSIT weekly status, only weekly in section 0
            // changes; items without a match keep their status.
            val temp =
                prev.sections[list]
                    .map {
                        val newStatus =
                            newLimits
                                .find { change ->
                                    it.type == change.type
                                            && it.period == change.period
                                }?.status
                                ?: it.status
                        it.copy(
                            status = newStatus
                        )
                    }.let {
                        // The sections are copied before the one at the index is replaced, so the
                        // previous state's list is never changed.
                        prev.sections.toMutableList().apply { this[list] = it }
                    }
            prev.copy(
                sections = temp
            )
        }
    }
}

/*
 * Runs one game screen: it loads the game's details, times the session once a launch address is
 * known, and turns toolbar actions and lifecycle changes into one-shot navigation events. Each
 * move of the app between foreground and background reloads the details, which also stops and
 * resets the stopwatch, so the timer runs again only after startTimer is called for the fresh
 * details. Favourites, location requirements, amount state and game events each have their own
 * collector started in init, and all of them write into the live data the screen observes.
 */
package com.pelvevan.casino.ui.screens.game

import com.google.common.base.Stopwatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.AmountStateUpdater
import unnamed.AppSettings
import unnamed.BalanceResult
import unnamed.BaseViewModel
import unnamed.CurrencyCode
import unnamed.FavoriteDao
import unnamed.FavoriteToggleUpdate
import unnamed.FetchPolicy
import unnamed.FlowFactory
import unnamed.FlowUtils
import unnamed.GameDetails
import unnamed.GameDetailsFetcher
import unnamed.LocationRequirementsSource
import unnamed.Phase
import unnamed.SessionDialogState
import unnamed.SessionTimeoutWarnings
import unnamed.PostableLiveData
import unnamed.SettingsProvider
import unnamed.SingleLiveEvent
import unnamed.StateFlowMapper
import unnamed.StateProvider
import unnamed.TimerUpdateLambda
import unnamed.UserDataSource
import unnamed.UserStatus
import unnamed.VisibilityState
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults

class GameViewModel(
    private val gameId: Long,
    private val isDemo: Boolean,
    private val gameDetailsSource: GameDetailsFetcher,
    scopeHolder: StateProvider,
    private val userStatusRepository: UserDataSource,
    stateFlowMapper: StateFlowMapper,
    val stopwatch: Stopwatch,
    private val settings: SettingsProvider,
    val favoritesCacheSource: FavoriteDao,
    private val favoritesRepository: LocationRequirementsSource,
    val sessionTimeoutWarnings: SessionTimeoutWarnings,
) : BaseViewModel() {

    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val errors = SingleLiveEvent<Throwable>()

    val balance = PostableLiveData<BalanceResult>(BalanceResult.Loading)
    val gameDetails = PostableLiveData<GameDetails?>(null)
    private val isLoading = PostableLiveData(true)
    private val isTimerActive = PostableLiveData(false)
    val isFavorite = PostableLiveData(false)
    private val isPaused = PostableLiveData(false)
    /**
     * Back handling and the close button start both on or both off, following the game-controls
     * setting; later changes keep the back flag and derive the close button from it.
     */
    val visibility = PostableLiveData(if (settings.showGameControls()) {
        VisibilityState(isBackHandler = true, isCloseButton = true)
    } else {
        VisibilityState(isBackHandler = false, isCloseButton = false)
    })
    val elapsedSeconds = PostableLiveData(0L)
    val dialogState = PostableLiveData<SessionDialogState?>(null)

    /**
     * Lets the first return to the foreground pass without closing the screen; every later return
     * closes it.
     */
    private var skipInitialClose = true
    private var timerJob: Job? = null
    /**
     * Built from the app's currency code; any code other than USD, EUR or KZT throws while the
     * view model is being created.
     */
    val currency = PostableLiveData(
        when (AppSettings.currencyCode()) {
            "USD" -> CurrencyCode.CurrencyCatalog.USD
            "EUR" -> CurrencyCode.CurrencyCatalog.EUR
            "KZT" -> CurrencyCode.CurrencyCatalog.KZT
            else -> throw NoWhenBranchMatchedException()
        }
    )

    init {
        // The favourite mark shown is the player's kept favourites as they change.
        launchFlowWithContext(favoritesCacheSource.observeFavorites()) { ids -> isFavorite.setValue(ids.any { it.id == gameId }) }

        launchFlowWithContext(stateFlowMapper.toFlow().distinctUntilChanged(), onEach = AmountStateUpdater(this)::update)

        // The phase is reduced to paused or not and repeats are dropped, so the block runs only
        // when that flag flips. For example, foreground, background, foreground gives false, true,
        // false: the first false only clears skipInitialClose, true hides the close button, and
        // the last false closes the screen.
        launchFlowWithContext(scopeHolder.states.map { it != Phase.FOREGROUND }.distinctUntilChanged()) {
            paused ->
            isPaused.setValue(paused)
            // The close button shows only while back handling is on and the app is not paused.
            val visible = visibility.value!!.isBackHandler
            visibility.setValue(VisibilityState(visible, visible && !paused))
            loadGameDetails()
            if (paused) return@launchFlowWithContext
            if (!skipInitialClose) navigationEvents.setValue(NavigationEvent.Close)
            skipInitialClose = false
        }

        launchFlowWithDefaults { GameEventsCollector(this@GameViewModel).collect() }

        // Closes the screen when location services are off or the permission is missing; the geo
        // part of the check is not requested.
        launchFlowWithDefaults { val state = favoritesRepository.gatherRequirements(includeGeo = false)
                    if (!state.locationEnabled || !state.permissionGranted) {
                        navigationEvents.setValue(NavigationEvent.Close) }
        }
    }

    fun handleAction(action: GameAction) {
        when (action) {
            GameAction.Balance -> {
                launchFlowWithDefaults {
                    // Takes the first status the repository emits, from cache when it can, and
                    // hands it to the deposit event.
                    val status = FlowUtils.first(userStatusRepository.fetch(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE))
                        navigationEvents.setValue(NavigationEvent.Deposit(status)) }
            }
            GameAction.Close -> navigationEvents.setValue(NavigationEvent.Close)
            GameAction.Favorite -> {
                // The mark flips at once, before the launched update runs; the non-null read
                // relies on isFavorite holding a value, which its initial false ensures.
                val newValue = !isFavorite.value!!
                        isFavorite.setValue(newValue)
                launchFlowWithDefaults(block = FavoriteToggleUpdate(this, gameId, newValue))
            }
            GameAction.Login -> navigationEvents.setValue(NavigationEvent.Login)
            GameAction.Register -> navigationEvents.setValue(NavigationEvent.Register)
            // The in-game toolbar's actions: home leaves the game for the lobby, deposit opens the
            // deposit as the balance does, cashout asks for the withdrawal.
            GameAction.Home -> navigationEvents.setValue(NavigationEvent.Close)
            GameAction.Deposit -> handleAction(GameAction.Balance)
            GameAction.Cashout -> navigationEvents.setValue(NavigationEvent.Cashout)
        }
    }

    fun startTimer() {
        val externalUrl = gameDetails.value?.externalUrl
        val launchUrl = gameDetails.value?.launchUrl
        // Without a non-blank external or launch address the call does nothing, so the loading and
        // timer flags stay as loadGameDetails left them.
        if (externalUrl.isNullOrBlank() && launchUrl.isNullOrBlank()) {
            return
        }

        isLoading.setValue(false)
        isTimerActive.setValue(true)

        // A running stopwatch is left alone, so repeated calls neither reset the count nor start a
        // second ticker; the job is kept so stopTimer can cancel it.
        if (!stopwatch.isRunning) {
            elapsedSeconds.setValue(0L)
            stopwatch.start()
            // Ticks every 100 ms; the elapsed time is posted only when its whole second changes.
            timerJob = launchFlowWithContext(
                FlowFactory.ticker(100L),
                onEach = TimerUpdateLambda(this)
            )
        }
    }

    fun loadGameDetails() {
        stopTimer()
        gameDetails.setValue(null)
        isLoading.setValue(true)
        isTimerActive.setValue(false)

        // On failure the error is posted and loading ends; on success only the details are set,
        // and loading stays on until startTimer clears it.
        launchFlowWithDefaults(onError = {
            error ->
            errors.postValue(error)
            isLoading.setValue(false)
        }) {
            val details = gameDetailsSource.fetchGameStatus(
                gameId = gameId,
                isDemo = isDemo
            )

            gameDetails.setValue(details)
        }
    }

    fun stopTimer() {
        // Guava's Stopwatch throws if stopped while not running, hence the check; reset then
        // zeroes it either way.
        if (stopwatch.isRunning) {
            stopwatch.stop()
        }
        stopwatch.reset()

        elapsedSeconds.setValue(0L)
        timerJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        stopTimer()
    }

    sealed interface NavigationEvent {
        data class Deposit(val userStatus: UserStatus?) : NavigationEvent
        data object Close : NavigationEvent
        data object LiveSupport : NavigationEvent
        data object Cashout : NavigationEvent
        data object Login : NavigationEvent
        data object Register : NavigationEvent
    }
}

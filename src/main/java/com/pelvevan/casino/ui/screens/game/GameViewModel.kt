package com.pelvevan.casino.ui.screens.game

import unnamed.AmountFormatter
import unnamed.AmountStateUpdater
import unnamed.AppSettings
import unnamed.AuthProvider
import unnamed.AuthStateCollector
import unnamed.BalanceResult
import unnamed.BaseViewModel
import unnamed.Brand
import unnamed.CasinoItemReview
import unnamed.CurrencyCatalog
import unnamed.ExceptionReportingJob
import unnamed.FavoriteToggleUpdate
import unnamed.FavoritesCacheSource
import unnamed.FavoritesRepository
import unnamed.FetchPolicy
import unnamed.FlowFactory
import unnamed.FlowUtils
import unnamed.GameDetails
import unnamed.GameDetailsCollector
import unnamed.GameDetailsFetcher
import unnamed.GameServiceHolder
import unnamed.GameStateUpdateLambda
import unnamed.MappingCollector
import unnamed.Navigator
import unnamed.PostableLiveData
import unnamed.ScopeHolder
import unnamed.SessionTimeoutWarnings
import unnamed.SettingsProvider
import unnamed.SingleLiveEvent
import unnamed.StateFlowMapper
import unnamed.Stopwatch
import unnamed.TimeoutRunner
import unnamed.TimerUpdateLambda
import unnamed.TrackerConfig
import unnamed.UiMessage
import unnamed.UserStatus
import unnamed.UserStatusRepository
import unnamed.VisibilityState
import unnamed.currencyIndex
import unnamed.launchFlowWithContext
import unnamed.launchFlowWithDefaults
import unnamed.requireValue

class GameViewModel(
    private val gameId: Long,
    private val isDemo: Boolean,
    private val gameDetailsSource: GameDetailsFetcher,
    scopeHolder: ScopeHolder,
    private val userStatusRepository: UserStatusRepository,
    stateFlowMapper: StateFlowMapper,
    serviceHolder: GameServiceHolder,
    private val navigator: Navigator,
    private val sessionService: TimeoutRunner,
    private val stopwatch: Stopwatch,
    private val settings: SettingsProvider,
    favoritesCacheSource : FavoritesCacheSource,
    private val favoritesRepository: FavoritesRepository,
    private val dataSource : AmountFormatter,
    authProvider: AuthProvider,
    private val tracker: TrackerConfig,
    private val sessionTimeoutWarnings: SessionTimeoutWarnings
) : BaseViewModel() {

    val navigationEvents = SingleLiveEvent<NavigationEvent>()
    val errors = SingleLiveEvent<Throwable>()
    val messages = SingleLiveEvent<UiMessage>()

    val uiState = PostableLiveData<BalanceResult>(BalanceResult.Idle)
    private val gameDetails = PostableLiveData<GameDetails?>(null)
    private val isLoading = PostableLiveData(true)
    private val isTimerActive = PostableLiveData(false)
    private val isFavorite = PostableLiveData(false)
    private val isPaused = PostableLiveData(false)
    /**
     * Back handling and close button are both on or both off at start, per the settings.
     */
    val visibility = PostableLiveData(if (settings.showGameControls()) {
        VisibilityState(isBackHandler = true, isCloseButton = true)
    } else {
        VisibilityState(isBackHandler = false, isCloseButton = false)
    })
    private val elapsedMillis = PostableLiveData(0L)
    private val gameInfo = PostableLiveData<CasinoItemReview>()

    private var skipInitialClose = true
    private var isInitialized = true
    private var timerJob: ExceptionReportingJob? = null
    val brand : Brand = Brand.current()
    val currency = PostableLiveData(
        when (Brand.currencyIndex()) {
            0 -> CurrencyCatalog.Currency.USD
            1 -> CurrencyCatalog.Currency.EUR
            2 -> CurrencyCatalog.Currency.KZT
            else -> throw NoWhenBranchMatchedException()
        }
    )

    init {
        launchFlowWithContext(serviceHolder.service

            .gameDetails(gameId),
            onSuccess = GameDetailsCollector(this, null))

        launchFlowWithContext(FlowUtils.distinctUntilChanged(stateFlowMapper.source.observe()),
            onSuccess = AmountStateUpdater(this, null))

        launchFlowWithContext(MappingCollector(scopeHolder.provider.observe())) {
            paused ->
            isPaused.setValue(paused)
            val visible = visibility.requireValue().isBackHandler
            visibility.setValue(VisibilityState(visible, paused))
            // Every pause change reloads details, which also stops the timer, before the branches
            // below run.
            loadGameDetails()
            if (paused) return@launchFlowWithContext
            // Partner brand closes the game as soon as it resumes, without waiting on the session
            // service.
            when (brand) { Brand.PARTNER -> {
                    navigationEvents.setValue(NavigationEvent.Close)
                    return@launchFlowWithContext
                }
                else -> sessionService.awaitWithTimeout(gameId) }
            // The first resume after opening is skipped so the game is not closed right away;
            // later resumes close it.
            if (!skipInitialClose) navigationEvents.setValue(NavigationEvent.Close)
            skipInitialClose = false
        }

        launchFlowWithDefaults(block = GameEventsCollector(this, null))

        if (AppSettings.flags.isLocationCheckEnabled()) {
            // Closes the game when location is off or permission is missing; refresh is not
            // forced.
            launchFlowWithDefaults { val state = favoritesRepository.store.refresh(force = false)
                        if (!state.locationEnabled || !state.permissionGranted) {
                            navigationEvents.setValue(NavigationEvent.Close) }
            }
        }

        // Amount and auth updates are observed only for the main brand.
        when (brand) { Brand.MAIN -> {
            launchFlowWithContext(dataSource.observe(),
                onSuccess = GameStateUpdateLambda(this, null))
            launchFlowWithContext(authProvider.provider.observeState(),
                onSuccess = AuthStateCollector(this, null))

        }
            Brand.LOCAL -> Unit
            Brand.PARTNER -> Unit
        }
    }

    fun handleAction(action: GameAction) {
        when (action) {
            GameAction.Balance -> {
                launchFlowWithDefaults {
                    // Uses cached status when available, otherwise loads it remotely; the status
                    // may be null.
                    val status = FlowUtils.first(userStatusRepository.load(FetchPolicy.CACHE_IF_POSSIBLE_OR_REMOTE))
                        navigationEvents.setValue(NavigationEvent.Deposit(status)) }
            }
            GameAction.Close -> navigationEvents.setValue(NavigationEvent.Close)
            GameAction.Favorite -> {
                // Flips the flag locally before the update job runs, so the UI changes at once.
                val newValue = !isFavorite.requireValue()
                        isFavorite.setValue(newValue)
                launchFlowWithDefaults(block = FavoriteToggleUpdate(this, newValue, null))
            }
            GameAction.Login -> navigationEvents.setValue(NavigationEvent.Login)
            GameAction.Register -> navigationEvents.setValue(NavigationEvent.Register)
        }
    }

    fun startTimer() {
        val externalUrl = gameDetails.value?.externalUrl
        val launchUrl = gameDetails.value?.launchUrl
        // Without either URL there is nothing to time, so loading and timer flags stay unchanged.
        if (externalUrl.isNullOrBlank() && launchUrl.isNullOrBlank()) {
            return
        }

        isLoading.setValue(false)
        isTimerActive.setValue(true)

        // Only a stopped stopwatch starts a new ticker, so repeated calls do not stack tick jobs.
        if (stopwatch.state.isStopped()) {
                        elapsedMillis.setValue(0L)
            stopwatch.start()
            // Ticks every 100 ms, so the elapsed time advances in steps of about a tenth of a
            // second.
            timerJob = launchFlowWithContext(
                FlowFactory.ticker(100L),
                onSuccess = TimerUpdateLambda(this, null)
            )
        }
    }

    fun loadGameDetails() {
        // Stops and resets the timer first so an old session's time is not carried into the new
        // load.
        stopTimer()
        gameDetails.setValue(null)
        isLoading.setValue(true)
        isTimerActive.setValue(false)

        // On failure the error is posted and loading ends; the details stay null, so the timer
        // will not start.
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

    /**
     * The stopwatch is stopped only while started or suspended, then always reset.
     */
    fun stopTimer() {
        if (stopwatch.state.isStarted() || stopwatch.state.isSuspended()) {
            stopwatch.stop()
        }
        stopwatch.reset()

        elapsedMillis.setValue(0L)
        timerJob?.cancel(null)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the ticker job and resets the stopwatch when the view model is cleared.
        stopTimer()
    }

    sealed interface NavigationEvent {
        data class Deposit(val userStatus: UserStatus?) : NavigationEvent
        data object Close : NavigationEvent
        data object LiveSupport : NavigationEvent
        data object Login : NavigationEvent
        data object Register : NavigationEvent
    }
}

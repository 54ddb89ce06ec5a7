package unnamed

/**
 * Base defaults report every state as inactive and ignore activation; only Casino and BetHistory
 * override them.
 */
sealed interface UiState3 {

    fun isActive(): Boolean {
        return false
    }

    fun withActive(active: Boolean): UiState3 {
        return this
    }

    data object Sports : UiState3

    data class Casino(val navigation: NavigationData) : UiState3 {

        constructor(source: CasinoSource) : this(NavigationData(progress = ProgressType.Named("crash-games")))
        constructor(): this(NavigationData())
        constructor(marker: Any?) : this(ScreenMode.Live, ProgressType.Idle)
        constructor(mode: ScreenMode, progress: ProgressType): this(NavigationData(mode, progress))
        
        /**
         * Counts as active only while progress is exactly ProgressType.Running.
         */
        override fun isActive(): Boolean = navigation.progress == ProgressType.Running

        /**
         * Activating a Live casino resets it to a fresh Casino with default NavigationData; any
         * other mode or a false flag returns this unchanged.
         */
        override fun withActive(active: Boolean): UiState3 {
            if (active && navigation.mode == ScreenMode.Live) {
                return Casino()
            }
            return this
        }
    }

    data object Menu : UiState3

    data object CrashGames : UiState3

    data object GGPoker : UiState3

    data object VirtualSports : UiState3

    data object RacingGames : UiState3

    data object LiveSports : UiState3

    data object SportGamesTV : UiState3

    data object BetHistory : UiState3 {
        override fun isActive(): Boolean {
            return true
        }
    }

    data class PathRedirect(val path: String): UiState3

    data object BetGames : UiState3

    data object Search : UiState3
}

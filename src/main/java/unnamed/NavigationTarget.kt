/*
 * Defines the lobby's bottom-menu destinations as one sealed set, each able to report whether it
 * is active and to give back a copy with that flag applied. Unless a target overrides them,
 * isActive answers false and withActive returns the target unchanged. Casino is active only at the
 * Running destination, and BetHistory is always active.
 */
package unnamed

sealed interface NavigationTarget {

    fun isActive(): Boolean {
        return false
    }

    fun withActive(active: Boolean): NavigationTarget {
        return this
    }

    data object Sports : NavigationTarget

    data class Casino(val navigation: CasinoNavigation) : NavigationTarget {

        /**
         * Whatever the source, the navigation opens the destination named "crash-games".
         */
        constructor(source: CasinoSource) : this(CasinoNavigation(destination = ProgressType.Named("crash-games")))
        constructor(): this(CasinoNavigation())
        constructor(mode: CasinoMode) : this(CasinoNavigation(mode))
        /**
         * Whatever the marker, this builds Live mode with Idle progress.
         */
        constructor(marker: Any?) : this(CasinoMode.Live, ProgressType.Idle)
        constructor(mode: CasinoMode, progress: ProgressType): this(CasinoNavigation(mode, progress))
        
        /**
         * Only the Running destination counts, so a casino opened on Named("crash-games") or Idle
         * reports false.
         */
        override fun isActive(): Boolean = navigation.destination == ProgressType.Running

        /**
         * Activating a Live casino resets it to a fresh Casino with default CasinoNavigation; any
         * other mode or a false flag returns this unchanged.
         */
        override fun withActive(active: Boolean): NavigationTarget {
            if (active && navigation.mode == CasinoMode.Live) {
                return Casino()
            }
            return this
        }
    }

    data object Menu : NavigationTarget

    data object CrashGames : NavigationTarget

    data object GGPoker : NavigationTarget

    data object VirtualSports : NavigationTarget

    data object RacingGames : NavigationTarget

    data object LiveSports : NavigationTarget

    data object SportGamesTV : NavigationTarget

    data object BetHistory : NavigationTarget {
        override fun isActive(): Boolean {
            return true
        }
    }

    data class PathRedirect(val path: String): NavigationTarget

    data object BetGames : NavigationTarget

    data object Search : NavigationTarget
}

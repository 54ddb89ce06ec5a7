package unnamed

/** The lobby's refresh schedule and what it works with (DependencyFactory5 kind 1 builds it); no caller reads a member of it yet. */
class ScheduleComponent(
    val lobbyInteractor: LobbyInteractor,
    val cacheRefresher: CacheRefresher,
    val navigator: Navigator,
    val gameViewModel: GameViewModel,
    val depositDataSource: DepositDataSource,
    val scheduleSource: ScheduleSource,
    val syncTrigger: SyncTrigger,
)

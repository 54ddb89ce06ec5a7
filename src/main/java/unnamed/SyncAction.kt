package unnamed

/** A sync step the lobby view model runs. */
class SyncAction

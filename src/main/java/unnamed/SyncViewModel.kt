package unnamed

/** Syncs the player's account after the verification web view. */
class SyncViewModel(val authDataSource: AuthDataSource, val accountRepository: AccountRepository, val loadingIndicator: LoadingIndicator, val events: EventSink2, val statusReporter: StatusReporter)

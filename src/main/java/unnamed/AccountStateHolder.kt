package unnamed

/** Holds the account state for the withdrawal view model. */
class AccountStateHolder
